/*
 * Turns the time of day into a countdown value for a progress bar: the bar holds what remains of
 * the day. One result object is reused, so every call returns the same instance with overwritten
 * fields.
 */
package app.watchface.rules;

import net.talvezo.engine.face.progress.ProgressProvider;
import net.talvezo.engine.face.progress.ProgressResult;
import net.talvezo.engine.face.progress.ProgressSettings;
import net.talvezo.model.state.WatchState;

class ProgressCalculator implements ProgressProvider {
    final ProgressResult result = new ProgressResult();
    final ProgressSettings settings;
    final WeatherWatchFace model;

    ProgressCalculator(WeatherWatchFace model, ProgressSettings settings) {
        this.model = model;
        this.settings = settings;
    }

    @Override
    public ProgressResult compute(WatchState state) {
        int hour24 = state.hour24;
        int minutes = state.minute;
        // Part of the day already passed, scaled to the bar's range; the bar shows the rest.
        float fraction = ((hour24 * 60) + minutes) / 1440.0f;
        // The cast truncates toward zero. For example, 18:00 with maxValue 100 gives a fraction of
        // 0.75, passed 75 and value 25; midnight gives the full maxValue.
        int passed = (int) (this.settings.maxValue * fraction);
        this.result.reversed = false;
        this.result.value = this.settings.maxValue - passed;
        this.result.animated = false;
        return this.result;
    }
}
