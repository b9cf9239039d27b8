/*
 * A rule condition whose match test ignores both the context and the stored face model and reports
 * a match on every call.
 */
package app.watchface.rules;

import net.talvezo.engine.face.logic.rule.Condition;
import net.talvezo.engine.face.logic.rule.RuleContext;

/**
 * Matches every context regardless of display mode.
 */
class AlwaysTrueCondition implements Condition {
    final WeatherWatchFace model;

    AlwaysTrueCondition(WeatherWatchFace model) {
        this.model = model;
    }

    @Override
    public boolean matches(RuleContext context) {
        return true;
    }
}
