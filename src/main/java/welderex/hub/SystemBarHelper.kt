// The app's SystemBarHelper: System bar colour, reached as SystemBarHelper.instance.
package welderex.hub

import android.content.Context

class SystemBarHelper private constructor() {
    /** Colours the status bar of the context's activity. */
    fun setBarColor(context: Context, color: Int) = UiUtils.setStatusBarColor(context, color)

    companion object {
        @JvmStatic
        val instance: SystemBarHelper by lazy { SystemBarHelper() }
    }
}
