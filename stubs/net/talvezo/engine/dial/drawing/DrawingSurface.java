// Stand-in for the maker's watch-face library (not available): an off-screen surface; empty here.
package net.talvezo.engine.dial.drawing;

import android.content.Context;

public class DrawingSurface {
    public DrawingSurface(Context context, int width, int height, float scale) {
    }
}
