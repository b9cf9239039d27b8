// Stand-in for the maker's watch-face library (not available): a text's colours, and the action that a rule dispatches.
package net.talvezo.engine.dial.element.text;

import net.talvezo.engine.face.logic.rule.Action;

public class TextStyle implements Action {
    public String activeColor;
    public String activeShadowColor;
    public String ambientColor;
    public String ambientShadowColor;
}
