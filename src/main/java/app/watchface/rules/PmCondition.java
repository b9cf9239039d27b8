/*
 * A rule condition for the PM half of a 12-hour clock. When the face is not in 24-hour format and
 * the first complication's time is PM, it dispatches the PM action and matches; otherwise it
 * dispatches the alternative action and does not match.
 */
package app.watchface.rules;

import net.talvezo.engine.face.logic.rule.Action;
import net.talvezo.engine.face.logic.rule.ActionDispatcher;
import net.talvezo.engine.face.logic.rule.Condition;
import net.talvezo.engine.face.logic.rule.RuleContext;
import net.talvezo.model.state.Complication;
import net.talvezo.model.state.DayPeriod;

class PmCondition implements Condition {
    final ActionDispatcher dispatcher;
    final Action otherAction;
    final Action pmAction;
    final WeatherWatchFace model;

    PmCondition(WeatherWatchFace model, ActionDispatcher dispatcher, Action pmAction, Action otherAction) {
        this.model = model;
        this.dispatcher = dispatcher;
        this.pmAction = pmAction;
        this.otherAction = otherAction;
    }

    @Override
    public boolean matches(RuleContext context) {
        // In 24-hour format neither action is dispatched.
        if ("24H".equals(this.model.timeFormat)) {
            return false;
        }
        if (DayPeriod.PM == ((Complication) this.model.getComplications().get(0)).getTime().period) {
            this.dispatcher.dispatch(this.pmAction);
            return true;
        }
        // Any period other than PM reaches this line, including AM.
        this.dispatcher.dispatch(this.otherAction);
        return false;
    }
}
