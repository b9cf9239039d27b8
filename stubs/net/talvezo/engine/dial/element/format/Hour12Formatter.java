// Stand-in for the maker's watch-face library (not available): the 12-hour clock, "06:05".
package net.talvezo.engine.dial.element.format;

import java.util.Locale;

import net.talvezo.format.text.TextFormatter;
import net.talvezo.model.state.WatchState;

public class Hour12Formatter implements TextFormatter {
    @Override
    public String format(WatchState state) {
        return String.format(Locale.US, "%02d:%02d", state.hour12, state.minute);
    }
}
