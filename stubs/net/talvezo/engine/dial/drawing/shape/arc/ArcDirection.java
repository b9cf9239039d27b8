// Stand-in for the maker's watch-face library (not available): the way an arc turns.
package net.talvezo.engine.dial.drawing.shape.arc;

public enum ArcDirection {
    CLOCKWISE_RIGHT_TURN, ANTI_CLOCKWISE_LEFT_TURN
}
