// Stand-in for the maker's watch-face library (not available): what a condition is asked in, the frame's mode.
package net.talvezo.engine.face.logic.rule;

import net.talvezo.engine.face.DisplayMode;

public class RuleContext {
    private final DisplayMode mode;

    public RuleContext(DisplayMode mode) {
        this.mode = mode;
    }

    public DisplayMode getMode() {
        return mode;
    }
}
