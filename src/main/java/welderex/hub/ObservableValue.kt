package welderex.hub

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate whose setter lets beforeChange veto an assignment and then calls afterChange.
 * Equal old and new values still go through both hooks.
 */
abstract class ObservableValue<V>(private var value: V) : ReadWriteProperty<Any?, V> {

    /**
     * Returns the value of the property for the given object.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    /**
     * Sets the value of the property for the given object.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // Stored before afterChange runs, so the hook reads the new value if it reads the
        // property.
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * Called before the assignment takes place. The value isn't assigned if the method returns `false`.
     * @param property the metadata for the property.
     * @param oldValue the old value of the property.
     * @param newValue the new value of the property.
     */
    open fun beforeChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V
    ): Boolean = true

    /**
     * Called after the assignment takes place.
     * @param property the metadata for the property.
     * @param oldValue the old value of the property.
     * @param newValue the new value of the property.
     */
    open fun afterChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V
    ) {

    }
}
