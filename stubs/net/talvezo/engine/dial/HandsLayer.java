// Stand-in for the maker's watch-face library (not available): places a hands panel on the dial.
package net.talvezo.engine.dial;

import android.graphics.Canvas;

import net.talvezo.engine.dial.hands.HandsPanel;
import net.talvezo.engine.face.DisplayMode;
import net.talvezo.model.state.WatchState;

public class HandsLayer {
    private HandsPanel panel;
    private int offsetX;
    private int offsetY;

    public void setPanel(HandsPanel panel) {
        this.panel = panel;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    void draw(Canvas canvas, WatchState state, DisplayMode mode) {
        canvas.save();
        canvas.translate(offsetX, offsetY);
        panel.draw(canvas, state, mode);
        canvas.restore();
    }
}
