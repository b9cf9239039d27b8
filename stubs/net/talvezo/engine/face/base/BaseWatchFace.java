// Stand-in for the maker's watch-face library (not available): the base of a face that the host creates and draws.
package net.talvezo.engine.face.base;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.engine.dial.Dial;
import net.talvezo.engine.face.DisplayMode;
import net.talvezo.engine.face.logic.rule.RuleContext;
import net.talvezo.format.text.DefaultComplication;
import net.talvezo.model.state.WatchState;

public abstract class BaseWatchFace {
    protected float scale = 1f;
    protected int displayWidth;
    protected int displayHeight;
    private Context context;
    private List elements;

    /** Called by the host once, with the display's size. */
    public void create(Context context, int width, int height) {
        this.context = context;
        this.displayWidth = width;
        this.displayHeight = height;
        this.elements = buildElements();
    }

    /** Called by the host on every tick. */
    public void draw(Canvas canvas, WatchState state, DisplayMode mode) {
        for (Object complication : getComplications()) {
            ((DefaultComplication) complication).setTime(state);
        }
        RuleContext context = new RuleContext(mode);
        for (Object element : elements) {
            ((Dial) element).draw(canvas, state, context);
        }
    }

    public Context getContext() {
        return context;
    }

    public abstract List buildElements();

    public List getComplications() {
        return new ArrayList();
    }

    /** The maker's common layers are not rebuilt here. */
    protected void addCommonLayers(List elements) {
    }
}
