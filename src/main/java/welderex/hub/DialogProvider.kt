// The app's dialog factory holder: hands out the app's DialogFactory.
package welderex.hub

import cn.telleto.android.digitize.widgets.dialog.DialogFactory

object DialogProvider {
    /** The app's dialog factory (its show* helpers). */
    @JvmStatic
    val dialogFactory: DialogFactory.Companion
        get() = DialogFactory.Companion

    @JvmStatic
    val factory: DialogFactory.Companion
        get() = DialogFactory.Companion
}
