/*
 * Binds a two-kind list of collected words: rows of view type 0 show a section title from an
 * ExpandableTitleItem, and rows of type 1 show a FavoriteItem's word with its pinyin, definition,
 * extra text fields and a play button. On each bind of a word row, convert fills the views and
 * attaches fresh click listener objects that receive this adapter, the item and the holder. The
 * companion functions act on an already bound row through its holder: one starts audio for the
 * row's word, and the other swaps the word text for a hiding image. totalCount is read on every
 * bind, so it should be set before word rows are drawn.
 */
package cn.telleto.android.digitize.module.collection.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView

import welderex.hub.DictResourceCache
import welderex.hub.ExpandableTitleItem
import welderex.hub.FavoriteItem
import welderex.hub.PlaySoundClickListener
import welderex.hub.SettingClickListener
import welderex.hub.WordCollectClickListener
import welderex.hub.WordFlClickListener

/**
 * The constructor is protected, so instances come only from subclasses or code allowed to call it;
 * the list starts with null data.
 */
@Deprecated("Use CollectionModule")
class CollectionWordContentAdapter protected constructor() :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    @JvmField
    var position1: Int? = null
    @JvmField
    var position2: Int? = null
    /** Set by the screen showing the list: the total shown after each word row's position, as in "3/20". */
    @JvmField
    var totalCount: Int? = null

    /**
     * Dispatches on the holder's view type, and view types other than 0 and 1 bind nothing. The
     * casts are unchecked, so an item whose class does not match its view type throws
     * ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, multipleItem: MultiItemEntity?) {
        when (helper.itemViewType) {

            0 -> {
                val lv0 = multipleItem as ExpandableTitleItem
                helper.setText(R.id.head_title, lv0.title)
            }

            1 -> {
                val lv1 = multipleItem as FavoriteItem
                val item = lv1.word

                // With a null word, the content views are hidden, and only the position text and
                // the click listeners below are bound.
                if (item != null) {
                    helper.itemView.findViewById<FrameLayout>(R.id.content_fl).visibility = View.VISIBLE
                    when(item.familiar){
                        1, 0 ->helper.setTextColor(R.id.word_tv,ContextCompat.getColor(mContext, R.color.font_color_main))
                        2 ->helper.setTextColor(R.id.word_tv,ContextCompat.getColor(mContext,R.color.theme_color))
                    }
                    // Each bind loads the typefaces through DictResourceCache: the word gets its
                    // own asset font, while pinyin, definition and the extra text line use
                    // hei.ttf.
                    helper.setTypeface(
                        R.id.word_tv,
                        DictResourceCache.InstanceHolder.getInstance()
                                .loadAssetFont("font/wys_lwddgjyycd.ttf")
                    )
                    helper.setTypeface(
                        R.id.word_pinyin_tv,
                        DictResourceCache.InstanceHolder.getInstance()
                                .loadAssetFont("font/hei.ttf")
                    )
                    helper.setTypeface(
                        R.id.word_define_tv,
                        DictResourceCache.InstanceHolder.getInstance()
                                .loadAssetFont("font/hei.ttf")
                    )
                    // This second color pass also covers 2, 3 and 4; for example, familiar 3 gets
                    // theme_color. For a value outside 0 to 4, no color is set, so a recycled row
                    // keeps the color from its previous bind.
                    when (item.familiar) {
                        1, 0 -> helper.setTextColor(
                            R.id.word_tv,
                            ContextCompat.getColor(mContext, R.color.font_color_main)
                        )
                        2, 3, 4 -> helper.setTextColor(
                            R.id.word_tv,
                            ContextCompat.getColor(mContext, R.color.theme_color)
                        )
                    }
                    // Logs the uwid and word on every bind of a word row, with "null" shown when
                    // insideData is missing.
                    WelderexLogApi.info(BaseQuickAdapter.TAG,
                        "uwid = ${item.insideData?.uwid}  word = ${item.insideData?.word}")
                    helper.itemView.findViewById<AppCompatTextView>(R.id.word_tv).text =
                        WelderexAppStringApi.text2Html(item.insideData?.word)

                    helper.itemView.findViewById<AppCompatTextView>(R.id.word_pinyin_tv).text =
                        item.insideData?.info?.pinyin

                    helper.itemView.findViewById<AppCompatTextView>(R.id.word_define_tv).text =
                        WelderexAppStringApi.text2Html(item.insideData?.def)

                    helper.itemView.findViewById<TextView>(R.id.fanti_tv).text =
                        WelderexAppStringApi.text2Html(item.insideData?.info?.fanyi)

                    // A null insideData makes the whole chain null, which isNullOrEmpty treats as
                    // empty, so the play button is also hidden then.
                    if (item.insideData?.pron.isNullOrEmpty()) {
                        helper.itemView.findViewById<AppAudioPlayView>(R.id.play_sound_iv).visibility = View.GONE
                    } else {
                        helper.itemView.findViewById<AppAudioPlayView>(R.id.play_sound_iv).visibility = View.VISIBLE
                    }

                    helper.setTypeface(
                        R.id.ziji,
                        DictResourceCache.InstanceHolder.getInstance()
                                .loadAssetFont("font/hei.ttf")
                    )
                    // The character info line is hidden only when all four fields are empty
                    if (!(item.insideData?.info?.ziji.isNullOrEmpty() && item.insideData?.info?.bushou.isNullOrEmpty() && item.insideData?.info?.bihua.isNullOrEmpty() && item.insideData?.info?.jiegou.isNullOrEmpty())) {
                        helper.itemView.findViewById<TextView>(R.id.ziji).visibility = View.VISIBLE
                        // Appends each non-empty field, formatted through its string resource and
                        // followed by a space, in the fixed order ziji, bushou, bihua, jiegou. For
                        // example, with only bushou and bihua set, the text is the bushou part and
                        // a space, then the bihua part and a space.
                        var ziji = ""
                        if (!item.insideData?.info?.ziji.isNullOrEmpty()) ziji += WelderexAppStringApi.text2Html(
                            (String.format(
                                mContext.getString(R.string.ziji),
                                item.insideData?.info?.ziji
                            ) + " ")
                        )
                        if (!item.insideData?.info?.bushou.isNullOrEmpty()) ziji += WelderexAppStringApi.text2Html(
                            (String.format(
                                mContext.getString(R.string.bushou),
                                item.insideData?.info?.bushou
                            ) + " ")
                        )
                        if (!item.insideData?.info?.bihua.isNullOrEmpty()) ziji += WelderexAppStringApi.text2Html(
                            (String.format(
                                mContext.getString(R.string.bihua),
                                item.insideData?.info?.bihua
                            ) + " ")
                        )
                        if (!item.insideData?.info?.jiegou.isNullOrEmpty()) ziji += WelderexAppStringApi.text2Html(
                            (String.format(
                                mContext.getString(R.string.jiegou),
                                item.insideData?.info?.jiegou
                            ) + " ")
                        )
                        helper.itemView.findViewById<TextView>(R.id.ziji).text = ziji
                    } else {
                        helper.itemView.findViewById<TextView>(R.id.ziji).visibility = View.GONE
                    }

                    // label_iv is hidden on every bound word row, whatever the item holds.
                    helper.itemView.findViewById<ImageView>(R.id.label_iv).visibility = View.GONE
                } else {
                    // Only the content frame is hidden, so the position text and the listeners set
                    // below still apply to a wordless row.
                    helper.itemView.findViewById<FrameLayout>(R.id.content_fl).visibility = View.GONE
                }

                // With position 3 and totalCount 20 this shows "3/20"; if totalCount was never
                // set, the template prints "3/null".
                helper.itemView.findViewById<TextView>(R.id.item_position).text = "${lv1.position}/$totalCount"

                // New listeners are created on each bind and replace the ones set earlier, so a
                // recycled view does not act on the item it showed before.
                helper.itemView.setOnClickListener(
                    WordCollectClickListener(
                        this,
                        lv1,
                        helper
                    )
                )
                helper.itemView.findViewById<ImageView>(R.id.word_setting).setOnClickListener(
                    SettingClickListener(
                        this,
                        lv1,
                        helper
                    )
                )
                // The word frame's listener gets the holder and this adapter, but not the item.
                helper.itemView.findViewById<FrameLayout>(R.id.word_fl).setOnClickListener(
                    WordFlClickListener(
                        0,
                        helper,
                        this
                    )
                )

                // The play button's listener gets the adapter, holder and item, so it can reach
                // playSound below.
                helper.itemView.findViewById<AppAudioPlayView>(R.id.play_sound_iv)
                    .setOnClickListener(PlaySoundClickListener(this, helper, lv1, 0))

            }
        }
    }

    companion object {
        @JvmStatic
        fun playSound(adapter: CollectionWordContentAdapter, item: FavoriteItem, helper: BaseViewHolder) {
            // If the adapter's context is not a BaseActivity, the safe cast passes null. The id
            // passed is the uwid of item.word, which is null when the row has no word.
            BaseViewModel.playSoundNew(
                adapter.mContext as? BaseActivity,
                helper.itemView.findViewById<AppAudioPlayView>(R.id.play_sound_iv),
                item.word?.uwid
            )
        }


        @JvmStatic
        fun setWordVisible(holder: BaseViewHolder, show: Boolean) {
            if (show) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.word_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.hide_word_tv).visibility = View.GONE
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.word_tv).visibility = View.INVISIBLE
                holder.itemView.findViewById<ImageView>(R.id.hide_word_tv).visibility = View.VISIBLE
            }
        }
    }
}
