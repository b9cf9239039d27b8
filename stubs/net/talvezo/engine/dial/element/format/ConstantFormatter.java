// Stand-in for the maker's watch-face library (not available): a fixed text.
package net.talvezo.engine.dial.element.format;

import net.talvezo.format.text.TextFormatter;
import net.talvezo.model.state.WatchState;

public class ConstantFormatter implements TextFormatter {
    private final String text;

    public ConstantFormatter(String text) {
        this.text = text;
    }

    @Override
    public String format(WatchState state) {
        return text;
    }
}
