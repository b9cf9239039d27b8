// Stand-in for the maker's watch-face library (not available): draws the background drawable of the frame's mode.
package net.talvezo.engine.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import net.talvezo.engine.dial.resource.BackgroundSpec;
import net.talvezo.engine.face.DisplayMode;

public class BackgroundLayer {
    private final Context context;
    private final BackgroundSpec spec;

    public BackgroundLayer(Context context, BackgroundSpec spec) {
        this.context = context;
        this.spec = spec;
    }

    void draw(Canvas canvas, DisplayMode mode, int width, int height) {
        int resId = mode == DisplayMode.COLOR ? spec.activeResId : spec.ambientResId;
        if (resId != 0) {
            Drawable drawable = context.getDrawable(resId);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
    }
}
