// Stand-in for the maker's watch-face library (not available): the seconds, "07".
package net.talvezo.engine.dial.element.format;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.talvezo.format.text.TextFormatter;
import net.talvezo.model.state.WatchState;

public class DigitsFormatter implements TextFormatter {
    @Override
    public String format(WatchState state) {
        return new SimpleDateFormat("ss", Locale.US).format(state.date);
    }
}
