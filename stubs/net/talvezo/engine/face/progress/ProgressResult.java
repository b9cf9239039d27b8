// Stand-in for the maker's watch-face library (not available): a hand's value.
package net.talvezo.engine.face.progress;

public class ProgressResult {
    public boolean reversed;
    public int value;
    public boolean animated;
}
