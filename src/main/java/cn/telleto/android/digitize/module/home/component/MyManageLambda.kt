/*
 * Forwards each invocation of this no-argument function value straight to the captured
 * onMyManageClick callback.
 */
package cn.telleto.android.digitize.module.home.component

@Suppress("PrivatePropertyName", "FunctionNaming", "FunctionName", "ClassName", "PackageName", "PropertyName", "SpellCheckingInspection")
private class MyManageLambda(private val onMyManageClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onMyManageClick()
    }
}
