package welderex.hub;

/** A point of float coordinates, the base of ScaledPoint. */
public class FloatPoint {

    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
