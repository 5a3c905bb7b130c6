package com.welderex.lib.ocr

import android.view.View

/**
 * The compare screen's action button: opens the text edit dialog (the activity's one dialog), where
 * the recognized text can be corrected and translated again.
 */
class TextEditClickListener(private val activity: OcrTextCompareActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val dialog = activity.dialogFragmentLazy.value
        // A dialog already added is not shown a second time.
        if (!dialog.isAdded) {
            dialog.show(activity.supportFragmentManager, "TranslationTextEditDialogFragment")
        }
    }
}
