/*
 * Click handler that does nothing, given to the commit button when alreadyDone is true.
 */
package cn.telleto.android.digitize.module.listen.components

object CommitNoOpClick : () -> Unit {
    override fun invoke() {}
}
