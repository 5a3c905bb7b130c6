/*
 * Wraps the edit callback so callers can invoke the instance directly.
 */
package cn.telleto.android.digitize.module.home.component

internal class EditClickLambda(
    private val onEditClick: () -> Unit
) {
    operator fun invoke() {
        onEditClick()
    }
}
