// Stand-in for the maker's watch-face library (not available): an arc's lighting; not drawn here.
package net.talvezo.engine.dial.drawing.shape.arc;

public enum ArcLight {
    CENTER_LIGHT
}
