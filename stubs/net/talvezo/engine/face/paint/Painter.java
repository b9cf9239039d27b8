// Stand-in for the maker's watch-face library (not available): draws on the hands panel in every frame.
package net.talvezo.engine.face.paint;

import android.graphics.Canvas;

import net.talvezo.model.state.WatchState;

public interface Painter {
    void paint(WatchState state, Canvas canvas);
}
