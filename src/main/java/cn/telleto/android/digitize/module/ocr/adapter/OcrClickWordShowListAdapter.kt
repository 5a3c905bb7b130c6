/*
 * Binds dictionary words into list rows, using the shared view model for definitions and
 * pronunciations. Each row shows the word, a definition, an optional phonetic line and a
 * horizontal pronunciation list. Inside an AppBaseActivity it also shows a collect icon that
 * reflects the collection database. The companion toggleCollection either adds the word to the
 * default collection or opens the add-collection dialog, then updates that row's icon; logged-out
 * users get a sign-on prompt instead.
 */
package cn.telleto.android.digitize.module.ocr.adapter

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BooleanRef
import welderex.hub.ClickDispatcher2
import welderex.hub.CollectIconUpdater
import welderex.hub.DialogHelper
import welderex.hub.DictResourceCache
import welderex.hub.LongPreferenceDelegate
import welderex.hub.SignOnRedirectListener
import welderex.hub.TypefaceHelper
import welderex.hub.WordClickListener

class OcrClickWordShowListAdapter(
    var viewModel: BaseViewModel?,
    val clickListener: (() -> Unit)?
) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_layout_word_show_eng, null) {

    /**
     * The value is passed to getWordDef on every bind, so a change only shows once rows are
     * rebound.
     */
    var briefInterpretation: Int by LongPreferenceDelegate("072", 1)

    override fun convert(helper: BaseViewHolder, item: Any?) {

        // Items are typed Any?, so any non-null item that is not a DictWord makes this cast throw;
        // a null item renders only its layout position as the word text.
        val word = item as DictWord?
        if (word == null) {
            helper.setText(R.id.tv_word, "" + helper.layoutPosition)
            return
        }
        WelderexLogApi.info(TAG, "uwid = ${word.uwid}  word = ${word.word}")
        helper.setText(R.id.tv_word, WelderexAppStringApi.text2Html(word.word))

        // When there is no view model or the definition is empty, the row falls back to the
        // click_to_details string.
        var description: CharSequence? = viewModel?.getWordDef(word, briefInterpretation, 16)
        if (description.isNullOrEmpty()) {
            description = SpannableString.valueOf(mContext.getString(R.string.click_to_details))
        }
        helper.setText(R.id.tv_def, description)

        // The custom fonts are applied only when gtypeId equals 8027, so other environments keep
        // the layout's default typefaces.
        if (WelderexAppEnvApi.gtypeId == 8027) {
            helper.setTypeface(R.id.tv_def, DictResourceCache.loadAssetFont("font/symbol.ttf"))
            helper.setTypeface(R.id.tv_word, DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf"))
        }

        // The phonetic text is taken from symbol if it is non-empty, otherwise from pinyin if
        // non-empty, otherwise from info.pinyin. For example, symbol "" and pinyin "ni" gives
        // "ni"; if nothing is found, the view is hidden.
        var symbol = word.symbol?.takeIf { it.isNotEmpty() } ?: word.pinyin?.takeIf { it.isNotEmpty() }
            ?: word.info?.pinyin
        if (symbol.isNullOrEmpty()) {
            helper.itemView.findViewById<TextView>(R.id.symbol).visibility = View.GONE
        } else {
            val symbolPattern = "font/wys_lwddgjyycd.ttf"
            TypefaceHelper.applyFont(symbolPattern, helper.itemView.findViewById<TextView>(R.id.symbol))
            helper.itemView.findViewById<TextView>(R.id.symbol).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.symbol).text =
                WelderexAppStringApi.text2Html(symbol)
        }

        // For any non-null word, both viewModel and uwid must be non-null here, or the non-null
        // assertions throw during binding.
        val pronounceAdapt = PronounceAdapter(viewModel!!)
        pronounceAdapt.soundSource = word.uwid!!
        val pronounceRecycle = helper.itemView.findViewById<RecyclerView>(R.id.recycle_view)
        pronounceRecycle.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        helper.itemView.findViewById<RecyclerView>(R.id.recycle_view).adapter = pronounceAdapt
        pronounceAdapt.setNewData(word.pron)
        pronounceAdapt.clickListener = WordClickListener(this, word, 1)

        val iv_collect = helper.itemView.findViewById<ImageView>(R.id.iv_collect)
        // toggleCollection casts mContext to AppBaseActivity to show its dialog, so the collect
        // icon is offered only in that kind of context.
        if (mContext is AppBaseActivity) {
            iv_collect.visibility = View.VISIBLE
            iv_collect.setImageResource(
                if (DBCollectionApi.isWordInCollection(word.uwid))
                    R.drawable.ic_collect_selected else R.drawable.ic_collect_unselect
            )
            iv_collect.tag = word
            iv_collect.setOnClickListener(ClickDispatcher2(word, helper, this@OcrClickWordShowListAdapter))
            helper.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(
                if (DBCollectionApi.isWordInCollection(word.uwid))
                    R.drawable.ic_collect_selected else R.drawable.ic_collect_unselect
            )
        } else
            iv_collect.visibility = View.GONE
    }

    companion object {

        @JvmStatic
        fun toggleCollection(word: DictWord, holder: BaseViewHolder, adapter1: OcrClickWordShowListAdapter) {
            // Collection changes require a logged-in account; otherwise a common dialog offers
            // sign-on through SignOnRedirectListener.
            if (WelderexAppAccountApi.isLogin()) {
                // shared with the dialog's dismiss callback, which updates it
                val isCollected = BooleanRef()
                isCollected.element = DBCollectionApi.isWordInCollection(word.uwid)
                val collectionId = DBCollectionApi.getDefaultCollectionFid(1)
                // A word that is already collected, or a default collection id of 99999, routes to
                // the dialog. Its dismiss callback receives the shared flag, the word and the
                // holder.
                if (isCollected.element || collectionId == 99999) {
                    DialogHelper.showAddCollection(
                        adapter1.mContext as AppBaseActivity, if (word.parentUwid.isNullOrEmpty()) 1 else 5, word.uwid!!
                    )?.dismissCallback = CollectIconUpdater(isCollected, word, holder)
                } else {
                    // The type argument is 1 for a word with no parentUwid and 5 otherwise,
                    // matching the value used in the dialog call.
                    DBCollectionApi.addCollectionWord(
                        if (word.parentUwid.isNullOrEmpty()) 1 else 5,
                        collectionId,
                        word.uwid
                    )
                    // The collection is queried again after the add, so the icon shows the stored
                    // state rather than assuming the add succeeded.
                    isCollected.element = DBCollectionApi.isWordInCollection(word.uwid)
                    if (isCollected.element)
                        holder.itemView.findViewById<ImageView>(R.id.iv_collect)
                            .setImageResource(R.drawable.ic_collect_selected)
                    else
                        holder.itemView.findViewById<ImageView>(R.id.iv_collect)
                            .setImageResource(R.drawable.ic_collect_unselect)
                }
            } else
                DialogHelper.showCommonDialog(
                    adapter1.mContext,
                    R.string.add_collection_after_sign_on,
                    R.string.sign_on_now,
                    SignOnRedirectListener(adapter1)
                )
        }

    }
}
