/*
 * Binds DictWord items into the rows of the English word-click dialog. convert styles the word,
 * part of speech, definition and phonetic symbol with one bundled font. It builds the definition
 * through the dialog's view model using the stored brief-interpretation setting and shows the
 * collection icon. Each row also gets a horizontal PronounceAdapter list of the word's
 * pronunciations. Clicks on pronunciations and on the collect icon go to listeners that hold the
 * dialog and the item.
 */
package welderex.hub

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.widgets.dialog.CollectClickListener
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.widgets.dialog.PronounceClickListener
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppStringApi

class WordClickEngAdapter(private val dialog: DialogWordClickForEng) :
    BaseQuickAdapter<DictWord, BaseViewHolder>(R.layout.item_layout_word_click_eng, null) {

    /**
     * Backed by SharedPreferenceDelegate under key "072" with default 1, and passed to getWordDef
     * on each bind.
     */
    private var briefInterpretation by SharedPreferenceDelegate("072", 1)

    override fun convert(holder: BaseViewHolder, item: DictWord?) {
        holder.setTypeface(
            R.id.tv_word,
            AppInstance.resourceLoader().loadTypeface("font/wys_lwddgjyycd.ttf")
        )
        holder.setTypeface(
            R.id.tv_pos,
            AppInstance.resourceLoader().loadTypeface("font/wys_lwddgjyycd.ttf")
        )
        holder.setTypeface(
            R.id.tv_def,
            AppInstance.resourceLoader().loadTypeface("font/wys_lwddgjyycd.ttf")
        )
        holder.setText(R.id.tv_word, WelderexAppStringApi.text2Html(item?.word))
        holder.setText(
            R.id.tv_pos,
            WelderexAppStringApi.text2Html(dialog.getString(R.string.symbol, item?.pos))
        )
        holder.setText(R.id.tv_def, dialog.viewModel.getWordDef(item, briefInterpretation, 16))
        // The icon is chosen on each bind by looking up uwid in the collection database: state_1
        // when collected, state_0 otherwise.
        findCollectIcon(holder.itemView).setImageResource(
            if (DBCollectionApi.isWordInCollection(item?.uwid))
                R.drawable.ic_favorite_state_1
            else
                R.drawable.ic_favorite_state_0
        )
        val cnName = item?.symbol
        // Rows without a phonetic symbol hide that view; because rows are recycled, the else
        // branch must set VISIBLE again.
        if (cnName.isNullOrEmpty()) {
            findSymbolText(holder.itemView).visibility = View.GONE
        } else {
            findSymbolText(holder.itemView)
                .applyTypeface("font/wys_lwddgjyycd.ttf")
            findSymbolText(holder.itemView).visibility = View.VISIBLE
            findSymbolText(holder.itemView).text =
                WelderexAppStringApi.text2Html(item?.symbol)
        }
        val model = dialog.viewModel!!
        val adapter = PronounceAdapter(model)
        // uwid!! throws NullPointerException for a null item or uwid; past this line item is
        // smart-cast to non-null, which is why later lines drop the "?".
        adapter.soundSource = item?.uwid!!
        // Each bind sets a new LinearLayoutManager and PronounceAdapter, replacing whatever the
        // recycled row held.
        holder.itemView.findViewById<RecyclerView>(R.id.recycle_view).apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        adapter.setNewData(item.pron)
        adapter.clickListener = PronounceClickListener(dialog, item)
        // The listener is set on every bind so a recycled row refers to its current item.
        findCollectIcon(holder.itemView)
            .setOnClickListener(CollectClickListener(item, holder, dialog, 2))
    }

}
