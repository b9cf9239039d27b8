// Stand-in for the maker's watch-face library (not available): a text glow; this stand-in does not draw it.
package net.talvezo.graphics.text.effect;

public class GlowEffect {
    public float intensity;
    public boolean enabled;
}
