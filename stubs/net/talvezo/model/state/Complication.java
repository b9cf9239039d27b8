// Stand-in for the maker's watch-face library (not available): a complication, with the time the engine gives it.
package net.talvezo.model.state;

public interface Complication {
    WatchState getTime();
}
