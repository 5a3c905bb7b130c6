/*
 * Extension accessors let a MutableFloatState be read and written as a plain Float, through a
 * value property or as a property delegate, both backed by floatValue, plus untyped get and set
 * for callers holding Any.
 */
package welderex.hub

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty
import kotlin.reflect.KProperty

@get:AutoboxingStateValueProperty(preferredPropertyName = "floatValue")
@set:AutoboxingStateValueProperty(preferredPropertyName = "floatValue")
inline var MutableFloatState.`value`: Float
  get() = floatValue
  set(`value`) {
    floatValue = `value`
  }

// Untyped accessors over the state's boxed value
fun MutableFloatState.boxedValue(): Any = value

fun MutableFloatState.setBoxedValue(newValue: Any) {
  // Any Number is converted, so Int 3 is stored as 3.0f; a non-Number fails the cast with
  // ClassCastException.
  value = (newValue as Number).toFloat()
}

inline operator fun MutableFloatState.getValue(thisObj: Any?, property: KProperty<*>): Float =
    floatValue

inline operator fun MutableFloatState.setValue(
  thisObj: Any?,
  property: KProperty<*>,
  `value`: Float,
) {
  floatValue = `value`
}
