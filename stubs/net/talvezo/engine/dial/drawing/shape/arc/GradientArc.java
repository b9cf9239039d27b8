// Stand-in for the maker's watch-face library (not available): an arc gauge coloured by stops.
package net.talvezo.engine.dial.drawing.shape.arc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.engine.face.element.shape.gauge.Gauge;

public class GradientArc implements Gauge {
    private final float scale;
    private final List<Float> positions = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private ArcConfig config;

    public GradientArc(Context context, int width, int height, float scale) {
        this.scale = scale;
    }

    public void clearColors() {
        positions.clear();
        colors.clear();
    }

    public void addColorStop(String color, float position) {
        positions.add(position);
        colors.add(Color.parseColor(color));
    }

    public void setConfig(ArcConfig config) {
        this.config = config;
    }

    /** Strokes from startAngle + start to startAngle + end, in the colour of the last stop that end reaches. */
    @Override
    public void draw(Canvas canvas, float start, float end) {
        int color = colors.get(0);
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i) <= end) {
                color = colors.get(i);
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(config.strokeWidth * scale);
        paint.setColor(color);
        float turn = config.direction == ArcDirection.CLOCKWISE_RIGHT_TURN ? 1 : -1;
        float radius = config.radius * scale;
        RectF oval = new RectF(config.centerX * scale - radius, config.centerY * scale - radius,
                config.centerX * scale + radius, config.centerY * scale + radius);
        canvas.drawArc(oval, config.startAngle + turn * start, turn * (end - start), false, paint);
    }
}
