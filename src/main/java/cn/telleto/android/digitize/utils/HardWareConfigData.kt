// The app's device configuration (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.utils

/**
 * What the device the app runs on offers. This build runs on ordinary phones and tablets: not an
 * offline learning device, and without a handwriting pen kit (pen kit type 0, normal).
 */
object HardWareConfigData {

    /** Pen kit of the device: 0 none (normal handwriting). */
    @JvmStatic
    val penKitType: Int = 0

    /** True on offline learning devices, which update from the built-in lexicons only. */
    @JvmStatic
    fun isOffline(): Boolean = false
}
