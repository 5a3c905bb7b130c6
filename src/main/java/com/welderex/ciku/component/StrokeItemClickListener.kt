/*
 * Handles a click on a stroke list item by selecting the clicked position as the step to
 * demonstrate.
 */
package com.welderex.ciku.component

import android.view.View
import welderex.hub.BaseBindingListAdapter as BaseBindingAdapter

class StrokeItemClickListener(
    private val animView : WordStrokeAnimView
) : BaseBindingAdapter.OnItemClickListener {
    override fun onItemClick(
        view : View,
        position : Int,
        data : Any?
    ) {
        // data must be a StrokeWordItem; any other value, including null, makes this cast throw.
        val wordItem = data as WordStrokeAnimView.StrokeWordItem
        // 设置演示笔顺
        animView.selectStep(position)
    }
}
