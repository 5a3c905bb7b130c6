/*
 * Acts as a click handler that copies the stored share URL to the clipboard and confirms it with a
 * toast.
 */
package com.welderex.collection.ui.components

import com.welderex.framework.api.WelderexAppClipboardApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.StringRes

private class CopyShareUrlAction(private val shareUrl: String) : () -> Unit {
    override fun invoke() {
        // The toast appears only when copy reports success, so a failed copy gives no feedback.
        if (WelderexAppClipboardApi.copy(shareUrl)) {
            WelderexAppUiApi.showToast(StringRes.has_add_to_cliboard)
        }
    }
}
