// Stand-in for the maker's watch-face library (not available): a dial draws its background, hands layer, then text elements.
package net.talvezo.engine.dial;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.engine.dial.element.text.TextElement;
import net.talvezo.engine.face.logic.rule.RuleContext;
import net.talvezo.model.state.WatchState;

public class Dial {
    public boolean drawBackground;
    private final int width;
    private final int height;
    private final List<TextElement> elements = new ArrayList<>();
    private final List<HandsLayer> hands = new ArrayList<>();
    private BackgroundLayer background;

    public Dial(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The dial fills the display here, so its radius and anchor change nothing. */
    public void setRadius(int radius) {
    }

    public void setAnchor(int x, int y) {
    }

    public void addElement(TextElement element) {
        elements.add(element);
    }

    public void addHands(HandsLayer layer) {
        hands.add(layer);
    }

    public void setBackground(BackgroundLayer background) {
        this.background = background;
    }

    public void draw(Canvas canvas, WatchState state, RuleContext context) {
        if (drawBackground && background != null) {
            background.draw(canvas, context.getMode(), width, height);
        }
        for (HandsLayer layer : hands) {
            layer.draw(canvas, state, context.getMode());
        }
        for (TextElement element : elements) {
            element.draw(canvas, state, context);
        }
    }
}
