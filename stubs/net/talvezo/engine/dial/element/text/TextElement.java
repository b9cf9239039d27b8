// Stand-in for the maker's watch-face library (not available): one line of text on the dial.
package net.talvezo.engine.dial.element.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import net.talvezo.engine.face.DisplayMode;
import net.talvezo.engine.face.logic.rule.Action;
import net.talvezo.engine.face.logic.rule.ActionDispatcher;
import net.talvezo.engine.face.logic.rule.Condition;
import net.talvezo.engine.face.logic.rule.RuleContext;
import net.talvezo.format.text.TextFormatter;
import net.talvezo.graphics.text.effect.GlowEffect;
import net.talvezo.graphics.text.effect.ShadowLayer;
import net.talvezo.graphics.text.effect.TextMask;
import net.talvezo.model.state.WatchState;

/** Masks, box width, spacing, glow and rotation are not drawn by this stand-in. */
public class TextElement implements ActionDispatcher {
    /** Anchor values at or below this are placeholders, not coordinates. */
    private static final int NO_COORDINATE = -10000;
    private TextStyle style;
    private TextFormatter formatter;
    private Condition updater;
    private Typeface typeface = Typeface.DEFAULT;
    private ShadowLayer shadow;
    private float scale = 1f;
    private int textHeight;
    private int anchorX = NO_COORDINATE;
    private int anchorY = NO_COORDINATE;
    private int x;
    private int y;

    /** A rule hands its style to the element. */
    @Override
    public void dispatch(Action action) {
        this.style = (TextStyle) action;
    }

    public void setStyle(TextStyle style) {
        this.style = style;
    }

    public void setFormatter(TextFormatter formatter) {
        this.formatter = formatter;
    }

    public void setUpdater(Condition updater) {
        this.updater = updater;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void loadFont(Context context, String assetPath) {
        this.typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    public void setShadow(ShadowLayer shadow) {
        this.shadow = shadow;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    public void setAnchor(int x, int y) {
        this.anchorX = x;
        this.anchorY = y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setTextWidth(int textWidth) {
    }

    public void setUseExternalFont(boolean useExternalFont) {
    }

    public void setMask(TextMask mask) {
    }

    public void setMaskTemplate(String template) {
    }

    public void setCharSpacing(float spacing) {
    }

    public void setLetterSpacing(int spacing) {
    }

    public void setRotation(float rotation) {
    }

    public void setGlow(GlowEffect glow) {
    }

    /**
     * Draws the text, top at its position or at its anchor where that is a coordinate, when its
     * updater matches. Colours without '#' get one; an empty colour draws nothing.
     */
    public void draw(Canvas canvas, WatchState state, RuleContext context) {
        if (updater != null && !updater.matches(context)) {
            return;
        }
        boolean active = context.getMode() == DisplayMode.COLOR;
        String color = active ? style.activeColor : style.ambientColor;
        String shadowColor = active ? style.activeShadowColor : style.ambientShadowColor;
        if (color.isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textHeight * scale);
        paint.setColor(parse(color));
        if (shadow != null && shadow.enabled && !shadowColor.isEmpty()) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, parse(shadowColor));
        }
        boolean anchored = anchorX > NO_COORDINATE && anchorY > NO_COORDINATE;
        float left = anchored ? anchorX : x;
        float top = anchored ? anchorY : y;
        canvas.drawText(formatter.format(state), left, top + paint.getTextSize(), paint);
    }

    private static int parse(String color) {
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }
}
