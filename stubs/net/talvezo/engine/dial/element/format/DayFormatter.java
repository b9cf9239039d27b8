// Stand-in for the maker's watch-face library (not available): the weekday, "TUE".
package net.talvezo.engine.dial.element.format;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.talvezo.format.text.TextFormatter;
import net.talvezo.model.state.WatchState;

public class DayFormatter implements TextFormatter {
    @Override
    public String format(WatchState state) {
        return new SimpleDateFormat("EEE", Locale.US).format(state.date).toUpperCase(Locale.US);
    }
}
