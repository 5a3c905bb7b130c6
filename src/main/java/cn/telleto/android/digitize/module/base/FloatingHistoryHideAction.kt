/*
 * Callback that hides the activity's input panel, if any, leaving the floating search open.
 */
package cn.telleto.android.digitize.module.base

internal class FloatingHistoryHideAction(
    private val activity: FloatingSearchActivity
) : () -> Unit {
    override fun invoke() {
        activity.inputPanelFragment?.hideInputPanel()
    }
}
