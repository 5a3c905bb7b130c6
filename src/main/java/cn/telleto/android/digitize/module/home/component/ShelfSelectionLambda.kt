/*
 * Declares a handler for a set of strings that ignores the set and has no effect.
 */
package cn.telleto.android.digitize.module.home.component

private object ShelfSelectionLambda : (Set<String>) -> Unit {
    override fun invoke(it: Set<String>) {
    }
}
