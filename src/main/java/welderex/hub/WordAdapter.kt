/*
 * Binds dictionary words into the rows of the word search view. Each row shows the word, a
 * definition from the search view's view model, an optional phonetic symbol line and a nested list
 * of pronunciations. When hosted in a BaseActivity, the row also shows a collection icon. The base
 * adapter calls convert for each position. convert needs searchView.viewModel to be set, because
 * the pronunciation adapter force-unwraps it. Fonts are chosen by the app's gtypeId and loaded
 * through DictResourceLoader on every bind. The briefInterpretation setting comes from shared
 * preferences and is passed to the definition lookup.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.widgets.view.EnglishWordClickListener
import cn.telleto.android.digitize.widgets.view.EnglishWordShowSearchView
import cn.telleto.android.digitize.widgets.view.WordItemClickListener
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

class WordAdapter(
    context: EnglishWordShowSearchView
) : BaseQuickAdapter<DictWord, BaseViewHolder>(R.layout.item_layout_word_show_eng, null) {

    /**
     * Kept so that convert can reach the view model and hand the search view to the click
     * listeners.
     */
    val searchView = context

    /**
     * Stored through SharedPreferenceDelegate, with a default of 1.
     */
    private var briefInterpretation: Int by SharedPreferenceDelegate("072", 1)


    override fun convert(holder: BaseViewHolder, item: DictWord?) {
        val r = item
        // A null item still gets a row: the word field shows its layout position, such as "5".
        // Every other view keeps whatever the recycled row last held.
        if (r == null) {
            holder.setText(R.id.tv_word, "" + holder.layoutPosition)
            return
        }
        WelderexLogApi.info(TAG, "uwid = ${r.uwid}  word = ${r.word}")
        val word = WelderexAppStringApi.text2Html(r.word)

        holder.setText(R.id.tv_word, word)
        val def = searchView.viewModel?.getWordDef(r, briefInterpretation, 16)

        holder.setText(R.id.tv_def, def)
        // With gtypeId 8027, the definition gets the symbol font and the word gets the app font.
        // Otherwise only the definition's font is set, and the word keeps its layout typeface.
        if (WelderexAppEnvApi.gtypeId == 8027) {
            holder.setTypeface(R.id.tv_def, DictResourceLoader.instance.loadTypeface("font/symbol.ttf"))
            holder.setTypeface(R.id.tv_word, DictResourceLoader.instance.loadTypeface("font/wys_lwddgjyycd.ttf"))
        } else {
            holder.setTypeface(R.id.tv_def, DictResourceLoader.instance.loadTypeface("font/wys_lwddgjyycd.ttf"))
        }
        // A null or empty symbol hides the symbol line. Otherwise the line gets the app font and
        // the HTML-rendered symbol. Rows are recycled, so both branches set visibility explicitly.
        if (r.symbol?.isNotEmpty() == true) {
            findSymbolText(holder.itemView).applyTypeface(
                "font/wys_lwddgjyycd.ttf"
            )
            findSymbolText(holder.itemView).visibility = View.VISIBLE
            findSymbolText(holder.itemView).text = WelderexAppStringApi.text2Html(r.symbol)
        } else {
            findSymbolText(holder.itemView).visibility = View.GONE
        }
        // A new pronunciation adapter and layout manager are created on every bind. uwid is
        // force-unwrapped, so a word without one throws here.
        val adapter = PronounceAdapter(searchView.viewModel!!)
        adapter.soundSource = r.uwid!!
        findRecycleView(holder.itemView).layoutManager = LinearLayoutManager(
            mContext,
            RecyclerView.VERTICAL, false
        )
        findRecycleView(holder.itemView).adapter = adapter
        adapter.setNewData(r.pron)
        // The click listener is built with the search view, the word and 0, after the
        // pronunciation data is set.
        adapter.clickListener = EnglishWordClickListener(searchView, r, 0)
        //收藏按钮
        val ivCollect = holder.itemView.findViewById<ImageView>(R.id.iv_collect)
        // The collect icon appears only when the search view's context is a BaseActivity; in any
        // other context it is hidden.
        if (searchView.context is BaseActivity) {
            ivCollect.visibility = View.VISIBLE
            ivCollect.setImageResource(
                if (DBCollectionApi.isWordInCollection(r.uwid))
                    R.drawable.ic_collect_selected
                else
                    R.drawable.ic_collect_unselect
            )
            // Stores the word on the icon as its tag. The icon's click listener is built with kind
            // 2.
            ivCollect.tag = r
            ivCollect.setOnClickListener(
                WordItemClickListener(r, holder, searchView, 2)
            )
            // The second icon gets the same collected or uncollected image, from a second query to
            // DBCollectionApi.
            findCollectIcon(holder.itemView).setImageResource(
                if (DBCollectionApi.isWordInCollection(r.uwid))
                    R.drawable.ic_collect_selected
                else
                    R.drawable.ic_collect_unselect
            )
        } else {
            ivCollect.visibility = View.GONE
        }
    }

}
