package cn.telleto.android.digitize.module.collection.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.CollectionSubstanceSubitemOne
import welderex.hub.CollectionSubstanceSubitemTitle
import welderex.hub.DictResourceCache

@StabilityInferred(parameters = 0)
class CollectionSentenceContentAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // Type 0 is a title row and type 1 is a sentence row.
        when (helper.itemViewType) {
            0 -> {
                val titleItem = item as CollectionSubstanceSubitemTitle
                helper.setText(R.id.head_title, titleItem.title)
            }
            1 -> {
                // The font is fetched from the resource cache on every bind, so recycled rows
                // always get it.
                helper.setTypeface(R.id.sentence_tv, DictResourceCache.instance.loadAssetFont("font/hei.ttf"))
                val data = item as CollectionSubstanceSubitemOne
                val sentenceData = data.sentence
                val sentance = sentenceData?.sentence
                helper.itemView.findViewById<AppCompatTextView>(R.id.sentence_tv).text = WelderexAppStringApi.text2Html(
                        sentance?.word)

                helper.itemView.findViewById<TextView>(R.id.item_position).text = "${data.position}/$totalCount"
                // sentenceData must be non-null here, or this line throws. Sentence rows always
                // hide the label.
                sentenceData!!.run {
                    helper.itemView.findViewById<ImageView>(R.id.label_iv).visibility = View.GONE
                    helper.itemView.setOnClickListener {
                        // A row tap passes the sentence under "sentence" with tag
                        // "sentence_linechart". The settings icon passes the whole item under
                        // "item_tip" with tag "set_item".
                        performOnExpandTapToExpand(it, null, mContext,
                                Intent().putExtra("sentence", sentance),
                                "sentence_linechart")
                    }
                }
                helper.itemView.findViewById<ImageView>(R.id.sentence_setting)
                        .setOnClickListener {
                            performOnClick(it, mContext, data,
                                    Intent(), "set_item")

                        }


            }
        }


    }

    /** Set by the screen showing the list: the total shown after each sentence row's position, as in "3/20". */
    var totalCount: Int? = null

    /** Set by the screen showing the list: gets the tapped view, the row's item (or null), the tag and the extras. */
    var onItemAction: ((view: View, item: Any?, tag: String, extras: Intent) -> Unit)? = null

    /** A sentence row tap (expand to the sentence): handed to onItemAction. */
    private fun performOnExpandTapToExpand(view: View, item: Any?, context: Context, extras: Intent, tag: String) {
        onItemAction?.invoke(view, item, tag, extras)
    }

    /** A tap on a row's settings icon: handed to onItemAction with the row's item. */
    private fun performOnClick(view: View, context: Context, item: Any?, extras: Intent, tag: String) {
        onItemAction?.invoke(view, item, tag, extras)
    }

    /**
     * This constructor starts the adapter with a null list, so no rows show until data is set.
     * Type 0 is a title row and type 1 a sentence row, as convert binds them.
     */
    constructor() : super(null) {
        addItemType(0, R.layout.collection_substance_item_title)
        addItemType(1, R.layout.collection_sentence_english_item_level_content)
    }


}
