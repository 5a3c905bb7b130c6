/*
 * Binds one tab index to onTabSelected as a no-argument click function.
 */
package cn.telleto.android.digitize.module.home.component

class CustomInnerTabTabClick(
    private val onTabSelected: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onTabSelected(index)
    }
}
