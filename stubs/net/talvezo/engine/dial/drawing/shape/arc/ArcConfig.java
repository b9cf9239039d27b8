// Stand-in for the maker's watch-face library (not available): an arc's geometry in 320-pixel design units.
package net.talvezo.engine.dial.drawing.shape.arc;

public class ArcConfig {
    public ArcDirection direction;
    public ArcLight light;
    public float strokeWidth;
    public float startAngle;
    public float centerX;
    public float centerY;
    public float radius;
}
