// Stand-in for the maker's watch-face library (not available): the 24-hour clock, "18:05".
package net.talvezo.engine.dial.element.format;

import java.util.Locale;

import net.talvezo.format.text.TextFormatter;
import net.talvezo.model.state.WatchState;

public class Hour24Formatter implements TextFormatter {
    @Override
    public String format(WatchState state) {
        return String.format(Locale.US, "%02d:%02d", state.hour24, state.minute);
    }
}
