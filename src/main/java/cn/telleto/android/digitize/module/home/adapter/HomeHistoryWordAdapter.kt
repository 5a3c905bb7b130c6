/*
 * Shows each history entry, a uwid string, as its dictionary word in the bundled font, rendered
 * through text2Html; the word is resolved on each bind through
 * HomeModelViewModel.getDictWordByUwid.
 */
package cn.telleto.android.digitize.module.home.adapter

import androidx.appcompat.widget.AppCompatTextView
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.DictResourceCache

class HomeHistoryWordAdapter(private val viewModel: HomeModelViewModel) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_history_word_item) {

    override fun convert(helper: BaseViewHolder, uwid: String) {
        //设置字体
        val textView = helper.itemView.findViewById<AppCompatTextView>(R.id.tv_history_word)
        textView.typeface = DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf")
        // If no word is found for the uwid, null is passed on to text2Html.
        val dictWord = viewModel.getDictWordByUwid(uwid)
        helper.setText(R.id.tv_history_word, WelderexAppStringApi.text2Html(dictWord?.word))
    }
}
