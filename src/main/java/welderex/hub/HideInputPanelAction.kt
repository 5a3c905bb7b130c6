/*
 * Hides the activity's input panel, and does nothing when inputPanelFragment is null.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.FloatingSearchActivity

internal class HideInputPanelAction(private val activity: FloatingSearchActivity) : Function0<Unit> {
    override fun invoke() {
        activity.inputPanelFragment?.hideInputPanel()
    }
}
