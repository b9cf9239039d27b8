// Stand-in for the maker's watch-face library (not available): decides whether an element shows in a frame.
package net.talvezo.engine.face.logic.rule;

public interface Condition {
    boolean matches(RuleContext context);
}
