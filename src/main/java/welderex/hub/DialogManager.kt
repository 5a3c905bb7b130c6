package welderex.hub

import cn.telleto.android.digitize.widgets.dialog.DialogFactory

/** Entry to the app's dialog builders ([DialogFactory]'s helpers). */
object DialogManager {
    @JvmField
    val dialog: DialogFactory.Companion = DialogFactory

    @JvmField
    val dialogFactory: DialogFactory.Companion = DialogFactory

    @JvmStatic
    fun getDialog(): DialogFactory.Companion = dialog
}
