/*
 * Lays out participle words with Flexbox but keeps at most two lines in default display mode. When
 * layout produces more, it finds where a suffix of the second line starts by walking back from
 * that line's last item against a budget of 3/5 of the width. It stores that index in
 * suffixStartIndex and posts ActionRunnable2 to the main handler; once the index is set, later
 * overflows post straight away without recomputing it.
 */
package com.welderex.ciku.adapter

import android.content.Context
import android.os.Handler
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ActionRunnable2
import welderex.hub.WordListAdapter
import welderex.hub.WordDisplayMode

class HaierParticipleWordsLayoutManager(
    context: Context?,
    private val mainHandler: Handler,
    @JvmField val config: WordListAdapter,
) : FlexboxLayoutManager(context) {
    private val tag : String by lazy(LogTagProvider)
    private val maxLines = 2

    /**
     * Stays -1 until a suffix start is found, and nothing here resets it.
     */
    @JvmField var suffixStartIndex = -1

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val lines = super.getFlexLinesInternal()
        val linesSize = lines.size
        if (linesSize > maxLines && config.mode == WordDisplayMode.MODE_DEFAULT) {
            WelderexLogApi.error(tag, "getFlexLinesInternal() lines=$linesSize")
            if (suffixStartIndex > 0) {
                mainHandler.post(ActionRunnable2(this, 1))
            } else {
                // 获取屏占3/5的宽度
                var suffixActionsWidth = width * 3.0f / 5.0f

                // 获取显示操作部分view的index
                val actionIndex = 0
                // The search runs only when item 0 exists and already has a measured width.
                val actionView = getFlexItemAt(actionIndex)
                if (actionView != null && actionView.width > 0) {
                    WelderexLogApi.error(tag, "getFlexLinesInternal() suffixActionsWidth=$suffixActionsWidth")
                    // i starts at the last item of the second line: firstIndex 5 with 4 items
                    // gives i = 8, and the walk goes down to 5. With a width of 1000 the budget is
                    // 600; item widths 250, 200 and 180 leave 350, then 150, then -30, so
                    // suffixStartIndex becomes 6.
                    var i = lines[maxLines - 1].firstIndex + lines[maxLines - 1].itemCount - 1
                    // 从最后面开始算
                    run {
                        while (i >= lines[maxLines - 1].firstIndex) {
                            WelderexLogApi.error(tag, "i=$i getFlexLinesInternal() suffixActionsWidth=$suffixActionsWidth")
                            val view = getFlexItemAt(i)
                            suffixActionsWidth -= (view?.width ?: 0).toFloat()
                            if (suffixActionsWidth <= 0f) {
                                suffixStartIndex = i
                                return@run
                            }
                            i--
                        }
                    }

                    // If the items never use up the budget, the index stays -1 and nothing is
                    // posted; an index of 0 is not posted either.
                    if (suffixStartIndex > 0) {
                        mainHandler.post(ActionRunnable2(this, 1))
                    }
                }
            }
            // Drops every line after the second from the returned list.
            lines.subList(maxLines, linesSize).clear()
        }
        return lines
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
