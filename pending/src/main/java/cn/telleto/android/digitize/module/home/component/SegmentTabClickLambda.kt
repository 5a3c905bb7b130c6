/*
 * Turns a tab click into a no-argument callback that reports the captured section's key to
 * onSelected.
 */
package cn.telleto.android.digitize.module.home.component

@Suppress("PrivatePropertyName", "FunctionNaming", "FunctionName", "ClassName", "PackageName", "PropertyName", "SpellCheckingInspection")
private class SegmentTabClickLambda(private val onSelected: (String) -> Unit, private val section: TabSection) : () -> Unit {
    override fun invoke() {
        onSelected(section.key)
    }
}
