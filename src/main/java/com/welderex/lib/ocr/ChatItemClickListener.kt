/*
 * Forwards the content of a tapped row in the compare adapter to the module-wide translation
 * listener, if one is set; a null item list passes null content.
 */
package com.welderex.lib.ocr

import android.view.View
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import welderex.hub.BaseAdapter
import welderex.hub.TextCompareAdapter

class ChatItemClickListener(
    private val holder: TextCompareAdapter
) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(
        position: Int,
        view: View
    ) {
        val item = holder.items?.get(position)
        WelderexOcrPpModule.translationListener?.run {
            onTranslationResult(item?.content)
        }
    }
}
