/*
 * Looks up string and integer resources by id through the context held since construction; an
 * unknown id makes the Android call throw Resources.NotFoundException.
 */
package net.talvezo.aw.watchface.face01;

import android.content.Context;

/**
 * Reads string and integer values from the context's resources.
 */
class ResourceResolver {
    private final Context context;

    ResourceResolver(Context context) {
        this.context = context;
    }

    String getString(int resId) {
        return context.getString(resId);
    }

    int getInteger(int resId) {
        return context.getResources().getInteger(resId);
    }
}
