/*
 * Callback that hides the input panel, when the activity has one, then dismisses the floating
 * search.
 */
package cn.telleto.android.digitize.module.base

internal class FloatingHistoryCloseAction(
    private val activity: FloatingSearchActivity
) : () -> Unit {
    override fun invoke() {
        activity.inputPanelFragment?.hideInputPanel()
        activity.dismissFloatingSearch()
    }
}
