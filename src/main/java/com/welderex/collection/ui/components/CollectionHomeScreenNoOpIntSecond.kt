/*
 * Single-Int callback object that discards its argument without any effect.
 */
package com.welderex.collection.ui.components

internal object CollectionHomeScreenNoOpIntSecond : ((Int) -> Unit) {
    override fun invoke(value: Int) {}
}
