// Stand-in for the maker's watch-face library (not available): what a rule hands to its dispatcher.
package net.talvezo.engine.face.logic.rule;

public interface Action {
}
