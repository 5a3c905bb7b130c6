/*
 * Binds each string key in the list to a row of the word dialog. The key is looked up through the
 * dialog's viewModel. A found word fills the pinyin, definition and fanti views, each with the
 * typeface loaded from font/hei.ttf. The favourite icon is picked from the collection database,
 * and click listeners are attached to the audio and collect views. Because rows are recycled,
 * every value is set again on each bind.
 */
package welderex.hub

import android.widget.ImageView
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.widgets.FontTextView
import cn.telleto.android.digitize.widgets.dialog.DialogWordShow
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppStringApi

class WordShowAdapter(private val dialog: DialogWordShow) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_layout_word_show, null) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        item.let { key ->
            dialog.viewModel.getDictWordByUwid(key)?.run {
                val typeface = DictResourceLoader.loadTypeface("font/hei.ttf")
                holder
                    .setTypeface(R.id.tv_pinyin, typeface)
                holder
                    .setTypeface(R.id.tv_fanti, DictResourceLoader.loadTypeface("font/hei.ttf"))
                    .setTypeface(R.id.tv_def, DictResourceLoader.loadTypeface("font/hei.ttf"))
                    .setText(R.id.tv_pinyin, info?.pinyin ?: "")
                    .setText(R.id.tv_def, HtmlEscaper.escape(def) ?: "")
                    .setText(R.id.tv_fanti, WelderexAppStringApi.text2Html(info?.fanyi ?: ""))
                    .setGone(R.id.tv_fanti, !info?.fanyi.isNullOrEmpty())
                    .itemView.run {
                        findViewById<ImageView>(R.id.iv_collect)
                            .setImageResource(if (DBCollectionApi.isWordInCollection(key)) R.drawable.ic_favorite_state_1 else R.drawable.ic_favorite_state_0)
                        findViewById<FontTextView>(R.id.iv_audio).setOnClickListener(ActionClickListener3(1))
                        findViewById<ImageView>(R.id.iv_collect).setOnClickListener(ActionClickListener3(1))
                    }
            } ?: holder.setText(R.id.tv_pinyin, "${holder.layoutPosition}")
        }
    }

}
