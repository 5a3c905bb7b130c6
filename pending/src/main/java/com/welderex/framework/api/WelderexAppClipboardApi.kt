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
        @JvmStatic
        fun copy(text: String?) {
            val cm = AppBaseApplication.application.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        }
    }
}
