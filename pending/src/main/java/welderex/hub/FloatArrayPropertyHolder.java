/*
 * A keyframe property holder fed a float array of initial values; it only forwards to the
 * superclass.
 */
package welderex.hub;

import android.util.Property;

public final class FloatArrayPropertyHolder extends KeyframePropertyHolder {
    public FloatArrayPropertyHolder(float[] initialValues, Property property, Object[] objects) {
        super(initialValues, property, objects);
    }
}
