/*
 * Provides a function object with no arguments whose invoke does nothing.
 */
package cn.telleto.android.digitize.module.compose

private object AppWordItemContentNoOp : () -> Unit {
    override fun invoke() {}
}
