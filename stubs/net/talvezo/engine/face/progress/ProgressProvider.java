// Stand-in for the maker's watch-face library (not available): gives a hand its value in every frame.
package net.talvezo.engine.face.progress;

import net.talvezo.model.state.WatchState;

public interface ProgressProvider {
    ProgressResult compute(WatchState state);
}
