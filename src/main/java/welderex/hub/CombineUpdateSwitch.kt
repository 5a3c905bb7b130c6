// The app's combined-update switch: offline devices update the home structure through the combined update.
package welderex.hub

import cn.telleto.android.digitize.utils.HardWareConfigData

/** Whether the home structure is updated through WelderexAppRequestApi.combineUpdate. */
object CombineUpdateSwitch {
    /** On for offline learning devices, which update from the built-in lexicons only. */
    @JvmStatic
    fun isEnabled(): Boolean = HardWareConfigData.isOffline()
}
