// Stand-in for the maker's watch-face library (not available): the date day first, "15.12".
package net.talvezo.engine.dial.element.format;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.talvezo.format.text.TextFormatter;
import net.talvezo.model.state.WatchState;

public class DayMonthFormatter implements TextFormatter {
    @Override
    public String format(WatchState state) {
        return new SimpleDateFormat("dd.MM", Locale.US).format(state.date);
    }
}
