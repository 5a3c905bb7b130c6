/*
 * Wraps onMyManageCompleteClick as a no-argument function value; each invocation calls that
 * callback once and does nothing else.
 */
package cn.telleto.android.digitize.module.home.component

@Suppress("PrivatePropertyName", "FunctionNaming", "FunctionName", "ClassName", "PackageName", "PropertyName", "SpellCheckingInspection")
private class MyManageCompleteLambda(private val onMyManageCompleteClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onMyManageCompleteClick()
    }
}
