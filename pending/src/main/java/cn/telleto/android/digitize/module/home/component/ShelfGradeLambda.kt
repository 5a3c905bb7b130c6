/*
 * Declares a handler for a list of ShelfListItem values that ignores the list and has no effect.
 */
package cn.telleto.android.digitize.module.home.component

import welderex.hub.ShelfListItem

private object ShelfGradeLambda : (List<ShelfListItem>) -> Unit {
    override fun invoke(it: List<ShelfListItem>) {
    }
}
