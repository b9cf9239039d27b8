// Stand-in for the maker's watch-face library (not available): default setting values.
package net.talvezo.settings;

public class SettingDefaults {
    public static final String ALWAYS_DRAW_MODE = "ALWAYS_DRAWING_DIMMED_MODE";
}
