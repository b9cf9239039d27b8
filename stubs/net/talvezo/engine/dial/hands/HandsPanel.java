// Stand-in for the maker's watch-face library (not available): draws the hands, then its painter, then the foreground.
package net.talvezo.engine.dial.hands;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.talvezo.engine.dial.resource.HandSpec;
import net.talvezo.engine.face.DisplayMode;
import net.talvezo.engine.face.paint.Painter;
import net.talvezo.model.state.WatchState;

public class HandsPanel {
    private final Context context;
    private final List<HandSpec> hands = new ArrayList<>();
    /** Decoded once per drawable, not on every tick. */
    private final Map<Integer, Bitmap> bitmaps = new HashMap<>();
    private Painter updater;
    private int foregroundResId;
    private float width;
    private float height;

    public HandsPanel(Context context) {
        this.context = context;
    }

    public void setUpdater(Painter updater) {
        this.updater = updater;
    }

    /** The panel covers size, in design units, times scale. */
    public void setBounds(Point size, float scale) {
        this.width = size.x * scale;
        this.height = size.y * scale;
    }

    public void addHand(HandSpec hand) {
        hands.add(hand);
    }

    public void setForegroundResId(int foregroundResId) {
        this.foregroundResId = foregroundResId;
    }

    public void draw(Canvas canvas, WatchState state, DisplayMode mode) {
        for (HandSpec hand : hands) {
            int resId = mode == DisplayMode.COLOR ? hand.activeResId : hand.ambientResId;
            if (resId == 0) {
                continue;
            }
            // The drawable is sized to the hand, centred on the panel and turned to its value.
            int value = hand.getUpdater().compute(state).value;
            float angle = hand.startAngle + (hand.endAngle - hand.startAngle) * value / hand.maxValue;
            Bitmap bitmap = bitmaps.computeIfAbsent(resId, id -> BitmapFactory.decodeResource(context.getResources(), id));
            Matrix matrix = new Matrix();
            matrix.setScale((float) hand.width / bitmap.getWidth(), (float) hand.height / bitmap.getHeight());
            matrix.postTranslate((width - hand.width) / 2, (height - hand.height) / 2);
            matrix.postRotate(angle, width / 2, height / 2);
            canvas.drawBitmap(bitmap, matrix, null);
        }
        if (updater != null) {
            updater.paint(state, canvas);
        }
        if (foregroundResId != 0) {
            Drawable foreground = context.getDrawable(foregroundResId);
            foreground.setBounds(0, 0, (int) width, (int) height);
            foreground.draw(canvas);
        }
    }
}
