/*
 * Two-Int callback object that ignores both arguments and does nothing.
 */
package com.welderex.collection.ui.components

internal object CollectionHomeScreenNoOpIntInt : ((Int, Int) -> Unit) {
    override fun invoke(first: Int, second: Int) {}
}
