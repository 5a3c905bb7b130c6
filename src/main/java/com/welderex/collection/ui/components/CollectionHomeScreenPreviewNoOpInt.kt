/*
 * No-effect Int callback; the preview uses it for onSelectPageForMode.
 */
package com.welderex.collection.ui.components

internal object CollectionHomeScreenPreviewNoOpInt : ((Int) -> Unit) {
    override fun invoke(value: Int) {}
}
