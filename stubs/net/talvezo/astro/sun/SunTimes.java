// Stand-in for the maker's watch-face library (not available): a day's sunrise and sunset.
package net.talvezo.astro.sun;

import java.util.Date;

public class SunTimes {
    public Date sunrise;
    public Date sunset;
}
