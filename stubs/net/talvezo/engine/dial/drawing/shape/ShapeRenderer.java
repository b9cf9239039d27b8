// Stand-in for the maker's watch-face library (not available): a shape renderer; empty here.
package net.talvezo.engine.dial.drawing.shape;

public class ShapeRenderer {
}
