/*
 * No-argument callback object; the preview passes it as onBackToHome.
 */
package com.welderex.collection.ui.components

internal object CollectionHomeScreenPreviewNoOp : (() -> Unit) {
    override fun invoke() {}
}
