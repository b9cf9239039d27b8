// Stand-in for the maker's watch-face library (not available): sun times at a location, handed on to commons-suncalc.
package net.talvezo.data.provider;

import java.util.Date;
import java.util.TimeZone;

import net.talvezo.astro.sun.SunTimes;

public class DataProvider {
    private double latitude;
    private double longitude;

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** That day's sunrise and sunset at the location, in the default time zone; null where the sun does not rise or set. */
    public SunTimes getSunTimes(Date date) {
        org.shredzone.commons.suncalc.SunTimes times = org.shredzone.commons.suncalc.SunTimes.compute()
                .on(date).timezone(TimeZone.getDefault()).midnight().at(latitude, longitude).oneDay().execute();
        SunTimes result = new SunTimes();
        result.sunrise = times.getRise() == null ? null : Date.from(times.getRise().toInstant());
        result.sunset = times.getSet() == null ? null : Date.from(times.getSet().toInstant());
        return result;
    }
}
