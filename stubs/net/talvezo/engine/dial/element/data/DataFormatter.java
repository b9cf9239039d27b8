// Stand-in for the maker's watch-face library (not available): formats one value of the frame's weather.
package net.talvezo.engine.dial.element.data;

import net.talvezo.data.weather.model.WeatherData;
import net.talvezo.format.text.TextFormatter;
import net.talvezo.model.state.WatchState;

public class DataFormatter implements TextFormatter {
    private static final String[] COMPASS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    private final DataType type;
    private final String suffix;

    public DataFormatter(DataType type) {
        this(type, "");
    }

    public DataFormatter(DataType type, String suffix) {
        this.type = type;
        this.suffix = suffix;
    }

    @Override
    public String format(WatchState state) {
        WeatherData weather = state.data.weather;
        String value = type == DataType.WEATHER_ICON ? weather.icon
                : type == DataType.WIND_DIRECTION_NAME ? weather.windDirection
                : type.name().startsWith("WIND_SPEED") ? weather.windSpeed : weather.temperature;
        // Weather that has not arrived yet shows nothing.
        if (value == null) {
            return "";
        }
        switch (type) {
            case TEMPERATURE_C:
                return weather.toCelsius(value) + suffix;
            case TEMPERATURE_F:
                return weather.toFahrenheit(value) + suffix;
            case WIND_SPEED_MPS:
                return speed(value, 1) + suffix;
            case WIND_SPEED_MPH:
                return speed(value, 3600 / 1609.344) + suffix;
            case WIND_SPEED_KILO_METER_PER_HOUR:
                return speed(value, 3.6) + suffix;
            case WIND_SPEED_KNOTS:
                return speed(value, 3600 / 1852.0) + suffix;
            case WIND_DIRECTION_NAME:
                return COMPASS[(int) Math.round(Double.parseDouble(value) / 45) % 8] + suffix;
            default:
                return value + suffix;
        }
    }

    private static String speed(String metresPerSecond, double factor) {
        return String.valueOf(Math.round(Double.parseDouble(metresPerSecond) * factor));
    }
}
