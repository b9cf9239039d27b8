// Stand-in for the maker's watch-face library (not available): the 12-hour clock without a leading zero, "6:05".
package net.talvezo.engine.dial.element.format;

import java.util.Locale;

import net.talvezo.format.text.TextFormatter;
import net.talvezo.model.state.WatchState;

public class Hour12NoZeroFormatter implements TextFormatter {
    @Override
    public String format(WatchState state) {
        return String.format(Locale.US, "%d:%02d", state.hour12, state.minute);
    }
}
