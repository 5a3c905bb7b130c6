/*
 * Click handler that toggles the "more" section, using the header title's current text as the
 * state: it swaps the title string, turns the arrow and stores the new state.
 */
package com.welderex.lib.ai.ui

import android.view.View
import com.welderex.lib.welderex_lib_ocr_recognition.R

internal class GrammaticalAnalysisFragmentInitView3(private val fragment: GrammaticalAnalysisFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val t = fragment.binding.includeMore.headTitle.text

        // true 展开 , false 收起
        // 文本为 look_more -> 展开
        // 文本为 look_less -> 折叠
        val isTextLookMoreNotLookLess = (t == fragment.getString(R.string.look_more))

        val newHeadTitleText = if (isTextLookMoreNotLookLess) R.string.look_less else R.string.look_more
        fragment.binding.includeMore.headTitle.text = fragment.getString(newHeadTitleText)
        // The arrow is turned 180 degrees while expanded and back to 0 when collapsed.
        val newRotation = if (isTextLookMoreNotLookLess) 180f else 0f
        fragment.binding.includeMore.arrowIv.rotation = newRotation
        fragment.isMoreExpanded = isTextLookMoreNotLookLess
    }
}
