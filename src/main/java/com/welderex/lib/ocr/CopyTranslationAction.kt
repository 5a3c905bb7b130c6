/*
 * Copies a given text to the system clipboard as plain text labelled "Translation", then shows a
 * copy-success toast on the activity that owns it.
 */
package com.welderex.lib.ocr

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import welderex.hub.showContextToast
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 复制
 */
class CopyTranslationAction(
    private val activity: OcrTextCompareActivity
) : (String) -> Unit {
    override fun invoke(content: String) {
        // Any exception here is caught, including one from the !! on a missing clipboard service,
        // so the toast below still runs.
        try {
            val clipboard = ContextCompat.getSystemService(activity, ClipboardManager::class.java)
            val clip = ClipData.newPlainText("Translation", content)
            clipboard!!.setPrimaryClip(clip)
        } catch (e: Exception) {
        }
        activity.showContextToast(activity.getString(R.string.ocr_copy_success))
    }
}
