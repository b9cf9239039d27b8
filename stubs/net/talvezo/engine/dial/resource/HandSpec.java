// Stand-in for the maker's watch-face library (not available): a hand's drawables, size and angle range.
package net.talvezo.engine.dial.resource;

import net.talvezo.engine.face.progress.ProgressProvider;
import net.talvezo.engine.face.progress.ProgressSettings;

public class HandSpec extends ProgressSettings {
    public int activeResId;
    public int ambientResId;
    public int width;
    public int height;
    public float startAngle;
    public float endAngle;
    private ProgressProvider updater;

    public void setUpdater(ProgressProvider updater) {
        this.updater = updater;
    }

    public ProgressProvider getUpdater() {
        return updater;
    }
}
