// Stand-in for the maker's watch-face library (not available): the character cells of a text; this stand-in does not draw them.
package net.talvezo.graphics.text.effect;

public class TextMask {
    public String template;

    public TextMask setTemplate(String template) {
        this.template = template;
        return this;
    }

    public TextMask addCharacter(String character) {
        return this;
    }
}
