// Stand-in for the maker's watch-face library (not available): a complication whose time the engine sets on every frame.
package net.talvezo.format.text;

import net.talvezo.model.state.Complication;
import net.talvezo.model.state.WatchState;

public class DefaultComplication implements Complication {
    private WatchState time;

    @Override
    public WatchState getTime() {
        return time;
    }

    public void setTime(WatchState time) {
        this.time = time;
    }
}
