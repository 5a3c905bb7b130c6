package cn.telleto.android.digitize.module.reader.ui

import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** Shows the reading result's star count in its text view (the result page posts it when the count changes). */
class ReadStarsRunnable(
    private val textView: TextView,
    private val activity: ReadingResultShareActivity,
    private val count: Int?
) : Runnable {
    override fun run() {
        textView.text = activity.getString(R.string.read_star_format, count)
    }
}
