// Stand-in for the maker's watch-face library (not available): the range of a hand's value.
package net.talvezo.engine.face.progress;

public class ProgressSettings {
    public int maxValue;
}
