// Stand-in for the maker's watch-face library (not available): the night and daylight levels, 0..100.
package net.talvezo.model.state;

public class Levels {
    public float night;
    public float daylight;
}
