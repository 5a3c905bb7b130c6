/*
 * Callback that dismisses the floating search without touching the input panel.
 */
package cn.telleto.android.digitize.module.base

internal class FloatingSuggestionCloseAction(
    private val activity: FloatingSearchActivity
) : () -> Unit {
    override fun invoke() {
        activity.dismissFloatingSearch()
    }
}
