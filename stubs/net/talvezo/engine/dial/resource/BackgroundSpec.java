// Stand-in for the maker's watch-face library (not available): the background's drawables.
package net.talvezo.engine.dial.resource;

public class BackgroundSpec {
    public int activeResId;
    public int ambientResId;
}
