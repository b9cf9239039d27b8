// Stand-in for the maker's watch-face library (not available): the watch battery, "80%".
package net.talvezo.engine.dial.element.status;

import net.talvezo.format.text.TextFormatter;
import net.talvezo.model.state.WatchState;

public class LeftStatusFormatter implements TextFormatter {
    @Override
    public String format(WatchState state) {
        return state.data.watchBattery + "%";
    }
}
