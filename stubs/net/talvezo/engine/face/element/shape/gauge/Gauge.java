// Stand-in for the maker's watch-face library (not available): a shape drawn over a range of values.
package net.talvezo.engine.face.element.shape.gauge;

import android.graphics.Canvas;

public interface Gauge {
    void draw(Canvas canvas, float start, float end);
}
