// Stand-in for the maker's watch-face library (not available): a text shadow's geometry.
package net.talvezo.graphics.text.effect;

public class ShadowLayer {
    public float radius;
    public float dx;
    public float dy;
    public int color;
    public boolean enabled;
}
