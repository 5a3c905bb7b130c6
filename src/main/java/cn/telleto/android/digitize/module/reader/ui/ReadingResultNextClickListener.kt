package cn.telleto.android.digitize.module.reader.ui

import android.view.View

/** The reading result page's "next" button: closes the page. */
class ReadingResultNextClickListener(private val activity: ReadingResultShareActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.closePage()
    }
}
