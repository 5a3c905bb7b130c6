/*
 * Wraps onDeleteClick as a no-argument function value that forwards each invocation to it.
 */
package cn.telleto.android.digitize.module.home.component

@Suppress("PrivatePropertyName", "FunctionNaming", "FunctionName", "ClassName", "PackageName", "PropertyName", "SpellCheckingInspection")
private class DeleteClickLambda(private val onDeleteClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDeleteClick()
    }
}
