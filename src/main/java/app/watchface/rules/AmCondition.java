/*
 * A rule condition for the AM half of a 12-hour clock. It matches only when the face is not in
 * 24-hour format and the first complication's time is AM, and on each such match it dispatches the
 * AM action as a side effect.
 */
package app.watchface.rules;

import net.talvezo.engine.face.logic.rule.Action;
import net.talvezo.engine.face.logic.rule.ActionDispatcher;
import net.talvezo.engine.face.logic.rule.Condition;
import net.talvezo.engine.face.logic.rule.RuleContext;
import net.talvezo.model.state.Complication;
import net.talvezo.model.state.DayPeriod;

class AmCondition implements Condition {
    final Action amAction;
    final ActionDispatcher dispatcher;
    final WeatherWatchFace model;

    AmCondition(WeatherWatchFace model, ActionDispatcher dispatcher, Action amAction) {
        this.model = model;
        this.dispatcher = dispatcher;
        this.amAction = amAction;
    }

    @Override
    public boolean matches(RuleContext context) {
        // Only the exact string "24H" skips the check; any other value, including null, falls
        // through to the period test.
        if ("24H".equals(this.model.timeFormat)) {
            return false;
        }
        if (DayPeriod.AM == ((Complication) this.model.getComplications().get(0)).getTime().period) {
            this.dispatcher.dispatch(this.amAction);
            return true;
        }
        return false;
    }
}
