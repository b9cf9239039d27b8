// Stand-in for the maker's watch-face library (not available): one frame's time, in the default time zone, and data.
package net.talvezo.model.state;

import java.util.Calendar;
import java.util.Date;

public class WatchState {
    public final Date date;
    public final int hour12;
    public final int hour24;
    public final int minute;
    public final DayPeriod period;
    public final WatchData data;

    public WatchState(Date date, WatchData data) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        this.date = date;
        this.hour24 = calendar.get(Calendar.HOUR_OF_DAY);
        this.hour12 = hour24 % 12 == 0 ? 12 : hour24 % 12;
        this.minute = calendar.get(Calendar.MINUTE);
        this.period = hour24 < 12 ? DayPeriod.AM : DayPeriod.PM;
        this.data = data;
    }
}
