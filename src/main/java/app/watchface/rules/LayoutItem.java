/*
 * Holds the values for one text element. The constructor fixes the six final fields. Scale and
 * rotation are left unset, as null and 0, and can be assigned afterwards, before createText reads
 * the item.
 */
package app.watchface.rules;

import net.talvezo.format.text.TextFormatter;

/**
 * Describes one data-driven text element for createText: the font file key, the formatter that
 * gives its text, its box and its position in 320-pixel design units, and optional scale and
 * rotation.
 */
class LayoutItem {
    final String dataKey;
    final TextFormatter source;
    final float x;
    final float y;
    final float width;
    final float height;
    /**
     * May stay null; createText then keeps a scale of 1.
     */
    Float scale;
    /**
     * Stays 0 unless assigned after construction, because the constructor takes no rotation.
     */
    float rotation;

    LayoutItem(String dataKey, TextFormatter source, float x, float y, float width, float height) {
        this.dataKey = dataKey;
        this.source = source;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
