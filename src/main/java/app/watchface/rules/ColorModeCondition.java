/*
 * A rule condition that matches only when the rendering context reports the color display mode;
 * the stored face model is never consulted.
 */
package app.watchface.rules;

import net.talvezo.engine.face.DisplayMode;
import net.talvezo.engine.face.logic.rule.Condition;
import net.talvezo.engine.face.logic.rule.RuleContext;

class ColorModeCondition implements Condition {
    final WeatherWatchFace model;

    ColorModeCondition(WeatherWatchFace model) {
        this.model = model;
    }

    @Override
    public boolean matches(RuleContext context) {
        return context.getMode() == DisplayMode.COLOR;
    }
}
