// Stand-in for the options-picker library, which is not served.
package welderex.hub

import android.content.Context

/**
 * Collects the picker's settings in [config] and builds the picker.
 */
class PickerBuilder(context: Context, listener: OptionsSelectListener?) {
    @JvmField
    val config = PickerConfig(context, listener)

    fun <T> build(): Disposable<T> = Disposable(config)
}
