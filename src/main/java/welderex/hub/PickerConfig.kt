// Stand-in for the options-picker library, which is not served.
package welderex.hub

import android.content.Context
import android.view.Gravity

/**
 * The settings a [PickerBuilder] collects for the picker it builds.
 */
class PickerConfig(
    @JvmField val context: Context,
    @JvmField val selectListener: OptionsSelectListener?
) {
    /** The layout holding the wheels (ids options1..options3); 0 uses the plain options layout. */
    @JvmField
    var layoutRes: Int = 0

    /** Called with the inflated layout before the picker is first shown. */
    @JvmField
    var customLayoutListener: PickerLayoutListener? = null

    // The wheels draw each row centred, 2.2 text heights apart, and stop at both ends: the values
    // below are the ones the callers set, kept for them.
    @JvmField
    var textGravity: Int = Gravity.CENTER

    @JvmField
    var lineSpacing: Float = 1.6f

    @JvmField
    var cyclic: Boolean = false

    /** Whether a tap outside or the back key closes the picker. */
    @JvmField
    var cancelable: Boolean = true
}
