/*
 * Toggles select-all by sending the opposite of the captured isAllMySelected. So true yields
 * onSelectAllClick(false), and false yields onSelectAllClick(true).
 */
package cn.telleto.android.digitize.module.home.component

@Suppress("PrivatePropertyName", "FunctionNaming", "FunctionName", "ClassName", "PackageName", "PropertyName", "SpellCheckingInspection")
private class SelectAllLambda(private val isAllMySelected: Boolean, private val onSelectAllClick: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        if (isAllMySelected) onSelectAllClick(false) else onSelectAllClick(true)
    }
}
