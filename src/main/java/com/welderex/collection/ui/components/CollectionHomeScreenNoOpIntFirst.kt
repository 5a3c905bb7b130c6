/*
 * Int callback object that ignores its value and does nothing.
 */
package com.welderex.collection.ui.components

internal object CollectionHomeScreenNoOpIntFirst : ((Int) -> Unit) {
    override fun invoke(value: Int) {}
}
