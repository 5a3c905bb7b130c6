/*
 * Click handler that does nothing, set on the surface around the commit button.
 */
package cn.telleto.android.digitize.module.listen.components

object CommitNoOpConfirm : () -> Unit {
    override fun invoke() {}
}
