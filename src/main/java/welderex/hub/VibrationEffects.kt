// The app's VibrationEffects: The short tap of drag-and-drop sorting.
package welderex.hub

import android.os.VibrationEffect

object VibrationEffects {
    /** A 50 ms buzz at the default strength. */
    @JvmStatic
    fun createEffect(): VibrationEffect = VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE)
}
