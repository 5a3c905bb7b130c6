package com.welderex.framework.api

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.welderex.framework.base.AppBaseApplication

/**
 * Puts text on the system clipboard.
 */
class WelderexAppClipboardApi {
    companion object {
        /** Answers whether the text is now on the clipboard. */
        @JvmStatic
        fun copy(text: String?): Boolean {
            val cm = AppBaseApplication.application.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
            return runCatching { cm.setPrimaryClip(ClipData.newPlainText("text", text ?: "")) }.isSuccess
        }
    }
}
