// Stand-in for the maker's watch-face library (not available): the current weather, temperature in degrees C and wind speed in m/s.
package net.talvezo.data.weather.model;

public class WeatherData {
    public Double latitude;
    public Double longitude;
    public String temperature;
    public String humidity;
    public String windSpeed;
    public String windDirection;
    public String icon;

    public String toCelsius(String celsius) {
        return String.valueOf(Math.round(Double.parseDouble(celsius)));
    }

    public String toFahrenheit(String celsius) {
        return String.valueOf(Math.round(Double.parseDouble(celsius) * 9 / 5 + 32));
    }
}
