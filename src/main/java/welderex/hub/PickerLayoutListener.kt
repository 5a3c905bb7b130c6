// Stand-in for the options-picker library, which is not served.
package welderex.hub

import android.view.View

/**
 * Given the picker's inflated custom layout, to fill its title and wire its buttons.
 */
interface PickerLayoutListener {
    fun customLayout(view: View)
}
