// Stand-in for the maker's watch-face library (not available): the data a frame shows beside the time.
package net.talvezo.model.state;

import net.talvezo.data.weather.model.WeatherData;

public class WatchData {
    public WeatherData weather = new WeatherData();
    public Levels levels = new Levels();
    public int watchBattery;
    public int phoneBattery;
}
