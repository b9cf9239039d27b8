// Stand-in for the maker's watch-face library (not available): the runtime's active flag.
package net.talvezo.aw.watchface.core;

public class WatchFaceRuntime {
    private static final WatchFaceRuntime INSTANCE = new WatchFaceRuntime();
    private boolean active;

    public static WatchFaceRuntime getInstance() {
        return INSTANCE;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
