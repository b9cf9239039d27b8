// Stand-in for the maker's watch-face library (not available): the half of the day.
package net.talvezo.model.state;

public enum DayPeriod {
    AM, PM
}
