/*
 * Pooled mutable width/height pair: POOL is built by cd1.a from 256 and a prototype, and copy()
 * hands out new instances with both fields at zero. Equality compares both floats exactly.
 */
package welderex.hub;

public final class FloatSize extends Copyable {

    public float width = 0.0F;
    public float height = 0.0F;

    @Override
    public final Copyable copy() {
        return (Copyable) (new FloatSize());
    }

    public static final cd1 POOL = cd1.a(256, (Copyable) (new FloatSize()));
    static {
        POOL.f = 0.5F;
    }

    @Override
    public final int hashCode() {
        // XOR of the raw bit patterns, so 2x3 and 3x2 hash alike while still comparing unequal.
        int widthBits = Float.floatToIntBits(width);
        return widthBits ^ Float.floatToIntBits(height);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else if (other instanceof FloatSize) {
            FloatSize size = (FloatSize) other;
            return this.width == size.width && this.height == size.height;
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
