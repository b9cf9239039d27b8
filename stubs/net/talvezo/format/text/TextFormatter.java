// Stand-in for the maker's watch-face library (not available): gives a text element its text for a frame.
package net.talvezo.format.text;

import net.talvezo.model.state.WatchState;

public interface TextFormatter {
    String format(WatchState state);
}
