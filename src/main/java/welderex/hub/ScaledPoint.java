/*
 * FloatPoint that also carries a fixed scale factor alongside x and y.
 */
package welderex.hub;

public class ScaledPoint extends FloatPoint {
    public final float scale;

    public ScaledPoint(float x, float y, float scale) {
        super(x, y);
        this.scale = scale;
    }
}
