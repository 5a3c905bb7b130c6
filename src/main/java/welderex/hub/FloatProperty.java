/*
 * Adapts Property<T, Float> to primitive floats: the boxed set unboxes the value and forwards it
 * to setValue, which subclasses implement, and a null Float throws NullPointerException while
 * being unboxed.
 */
package welderex.hub;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float>
{
    public FloatProperty(final String name) {
        super((Class)Float.class, name);
    }

    @Override
    public final void set(final T object, final Float value) {
        this.setValue(object, value);
    }

    public abstract void setValue(final T object, final float value);
}
