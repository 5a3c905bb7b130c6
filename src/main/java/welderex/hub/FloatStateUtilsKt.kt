package welderex.hub

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/** The state's value as an object. */
public fun FloatState.getBoxedValue(): Any? = value

/** The state's float value, read through [boxFloatValue]. */
public fun FloatState.unboxFloatValue(): Float = boxFloatValue

/** The state's float value. */
@get:AutoboxingStateValueProperty(preferredPropertyName = "floatValue")
public val FloatState.boxFloatValue: Float get() = floatValue
