/*
 * Default word-click handler for a card, used when none is passed, and it does nothing.
 */
package cn.telleto.android.digitize.module.listen.components

object WordItemNoOp : () -> Unit {
    override fun invoke() {}
}
