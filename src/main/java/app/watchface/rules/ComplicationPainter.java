/*
 * Draws the weather face's gauges from the current watch state: a sun arc from sunrise to sunset,
 * daylight and night bars from stored levels, a temperature gauge scaled for the chosen unit, and
 * a humidity gauge. Each group sits in its own try block. If one fails on missing data or a number
 * that cannot be parsed, the exception is printed and the later gauges are still drawn.
 */
package app.watchface.rules;

import android.graphics.Canvas;

import java.util.Date;

import net.talvezo.astro.sun.SunTimes;
import net.talvezo.data.weather.model.WeatherData;
import net.talvezo.engine.face.element.shape.gauge.Gauge;
import net.talvezo.engine.face.paint.Painter;
import net.talvezo.model.state.WatchState;

class ComplicationPainter implements Painter {
    final Gauge daylightBar;
    final Gauge temperatureGauge;
    final Gauge humidityGauge;
    final WeatherWatchFace model;
    final Gauge nightBar;
    final Gauge sunArc;

    ComplicationPainter(WeatherWatchFace model, Gauge sunArc, Gauge daylightBar, Gauge nightBar, Gauge temperatureGauge, Gauge humidityGauge) {
        this.model = model;
        this.sunArc = sunArc;
        this.daylightBar = daylightBar;
        this.nightBar = nightBar;
        this.temperatureGauge = temperatureGauge;
        this.humidityGauge = humidityGauge;
    }

    @Override
    public void paint(WatchState state, Canvas canvas) {
        WeatherData weather = state.data.weather;
        try {
            // The arc needs both coordinates and is skipped if either is null. The location is set
            // on the shared data source before sun times for the state's date are requested.
            if (!(weather.latitude == null || weather.longitude == null)) {
                this.model.dataSource.setLocation(weather.latitude, weather.longitude);
                SunTimes sunTimes = this.model.dataSource.getSunTimes(state.date);
                // Sunrise and sunset as fractions of the day, drawn as an arc in degrees.
                Date sunrise = sunTimes.sunrise;
                // For example, a sunrise at 06:00 gives 360/1440 = 0.25, so the arc starts at 90
                // degrees.
                float start = ((sunrise.getHours() * 60) + sunrise.getMinutes()) / 1440.0f;
                Date sunset = sunTimes.sunset;
                float end = ((sunset.getHours() * 60) + sunset.getMinutes()) / 1440.0f;
                this.sunArc.draw(canvas, start * 360.0f, end * 360.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float night = state.data.levels.night;
            float daylight = state.data.levels.daylight;
            // Levels are treated as percentages mapped onto a 45-unit sweep, so a level of 50
            // draws to 22.5.
            this.daylightBar.draw(canvas, 0.0f, (daylight * 45.0f) / 100.0f);
            this.nightBar.draw(canvas, 0.0f, (night * 45.0f) / 100.0f);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            float fraction;
            // Celsius maps -20..50 onto 0..1 and Fahrenheit maps -20..120. For example, 15°C gives
            // 35/70 = 0.5, which draws 32.5 of 65.
            if ("CELSIUS".equals(this.model.temperatureUnit)) {
                fraction = (Float.parseFloat(weather.toCelsius(weather.temperature)) + 20.0f) / 70.0f;
            } else {
                fraction = (Float.parseFloat(weather.toFahrenheit(weather.temperature)) + 20.0f) / 140.0f;
            }
            this.temperatureGauge.draw(canvas, 0.0f, fraction * 65.0f);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            // Humidity is parsed as a percentage of a 65-unit sweep, so 40 draws to 26; a null or
            // non-numeric string throws and is caught.
            this.humidityGauge.draw(canvas, 0.0f, (Float.parseFloat(weather.humidity) * 65.0f) / 100.0f);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }
}
