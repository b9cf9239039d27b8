// Stand-in for the maker's watch-face library (not available): the weather values a text element can show.
package net.talvezo.engine.dial.element.data;

public enum DataType {
    TEMPERATURE_C, TEMPERATURE_F, WIND_SPEED_MPS, WIND_SPEED_MPH, WIND_SPEED_KILO_METER_PER_HOUR, WIND_SPEED_KNOTS,
    WIND_DIRECTION_NAME, WEATHER_ICON
}
