// Stand-in for the maker's watch-face library (not available): the mode a frame is drawn in.
package net.talvezo.engine.face;

public enum DisplayMode {
    COLOR, AMBIENT
}
