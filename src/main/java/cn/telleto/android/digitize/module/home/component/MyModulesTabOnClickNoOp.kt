/*
 * This click callback does nothing, so calling it has no effect.
 */
package cn.telleto.android.digitize.module.home.component

internal object MyModulesTabOnClickNoOp : () -> Unit {
    override fun invoke() {
    }
}
