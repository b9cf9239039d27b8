// Stand-in for the maker's watch-face library (not available): takes the action that a rule picks.
package net.talvezo.engine.face.logic.rule;

public interface ActionDispatcher {
    void dispatch(Action action);
}
