/*
 * A shared no-op action that has no effect when invoked.
 */
package cn.telleto.android.digitize.module.home.component

internal object BookItemEmptyLambda1 : () -> Unit {
    override fun invoke() {
    }
}
