/*
 * Binds a mixed dictation list. Type 100 rows are lesson headers with a title and a word count,
 * and type 9999 rows are words. Each word row shows the converted word in an asset font, a
 * pronunciation button, and a separator unless the row follows a header. Its colour comes from
 * adapter state that the caller changes before re-notifying rows, checked in this order:
 * playingWord, then highlightedWords, then wrongWordStrings. The collection icon follows
 * DBCollectionApi, and toggleCollection either adds the word straight to the default collection or
 * opens a picker dialog that refreshes the row when it closes.
 */
package cn.telleto.android.digitize.module.dictation.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.widget.AppAudioImageView
import welderex.hub.DialogHelper
import welderex.hub.DictResourceCache
import welderex.hub.ItemClickHandler
import welderex.hub.AdapterItemRefreshLambda
import welderex.hub.DictationAdapterDialogAction
import welderex.hub.FontUtils
import welderex.hub.WordConverter

/**
 * 默写单词列表适配器
 */
class DictationCompositeWordAdapter() :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * These are the three animation frames of the pronunciation button, set again on each word-row
     * bind.
     */
    private val pronunciationIcons =
        intArrayOf(R.drawable.ic_pronounce_1, R.drawable.ic_pronounce_2, R.drawable.ic_pronounce_3)
    /**
     * The playing word is matched on both uwid and dictationLessonId, so the same word listed
     * under two lessons is highlighted only in the lesson being played.
     */
    var playingWord: DictWord? = null
    val selectedWordMap = linkedSetOf<DictWord>()

    /**
     * 正确/错误的词条列表
     */
    val highlightedWords = mutableMapOf<String, Any>()
    /**
     * Keys here and in highlightedWords are dictationLessonId joined to uwid: lesson "L1" and word
     * "w7" give "L1w7". A word found in highlightedWords is never checked against this list,
     * because the when below stops at its first match.
     */
    var wrongWordStrings = arrayListOf<String>()

    init {
        // These view-type numbers must match what items report, because convert switches on the
        // holder's view type.
        addItemType(100, R.layout.item_dictation_word_list_lesson)
        addItemType(9999, R.layout.item_dictation_play_word)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // Each branch also checks the item's class, so an item of the wrong class leaves the row
        // unbound.
        when (helper.itemViewType) {
            100 -> {
                // Title and subtitle fill the dictation_item_word_other format. A null part
                // becomes an empty string and a present title gets two trailing spaces, so "Unit
                // 1" and "Hello" give "Unit 1  " and "Hello".
                if (item is MemorizeDictInfo) {
                    // 显示单元标题和词数
                    helper.setText(
                        R.id.tv_unit_title, mContext.getString(
                            R.string.dictation_item_word_other,
                            if (item.title == null) "" else item.title + "  ",
                            if (item.subtitle == null) "" else item.subtitle
                        )
                    )
                    // The word count comes straight from wordCount on the header item.
                    helper.setText(
                        R.id.tv_unit_count,
                        mContext.getString(R.string.dictation_play_unit_count, item.wordCount)
                    )
                }
            }

            9999 -> {
                if (item is DictWord) {
                    // 显示转换单词
                    helper.setText(
                        R.id.tv_key,
                        WordConverter.convert(item.word)
                    )
                    // The typeface is requested from DictResourceCache on every bind of a word
                    // row.
                    helper.setTypeface(
                        R.id.tv_key,
                        DictResourceCache.getInstance().loadAssetFont("font/wys_lwddgjyycd.ttf")
                    )
                    val audioPlay = helper.getView<AppAudioImageView>(R.id.iv_audio_play)
                    // If the recycled button is still animating, the animation is stopped and the
                    // frames are set 100 ms later; otherwise the frames are set at once.
                    if (audioPlay != null && audioPlay.isPlayingAnim2()) {
                        audioPlay.stopSoundAnimation2()
                        audioPlay.postDelayed({
                            audioPlay.setDrawableArr(pronunciationIcons)
                        }, 100)
                    } else {
                        audioPlay?.setDrawableArr(pronunciationIcons)
                    }
                    // 音频播放按钮点击
                    helper.addOnClickListener(R.id.iv_audio_play)
                    // 设置可见性
                    if (helper.absoluteAdapterPosition > 0) {
                        // The separator is hidden when the previous item is a header, so the first
                        // word under each lesson has none. Position 0 has no previous item and is
                        // skipped.
                        helper.setVisible(
                            R.id.view_separated,
                            data[helper.absoluteAdapterPosition - 1] !is MemorizeDictInfo
                        )
                    }
                    // strId chooses the format string for the word line: the three highlighted
                    // states use dictation_item_word_other, and only the default state uses
                    // dictation_item_word_default.
                    val strId = when {
                        // The playing state wins over the correct and wrong states, so the word
                        // being played is shown in blue whatever its result.
                        item.uwid == playingWord?.uwid && item.dictationLessonId == playingWord?.dictationLessonId -> {
                            // 正在播放的词条
                            helper.setTextColor(
                                R.id.tv_key,
                                ContextCompat.getColor(mContext, R.color.color_3aafff)
                            )
                            helper.setTextColor(
                                R.id.tv_word,
                                ContextCompat.getColor(mContext, R.color.color_3aafff)
                            )
                            R.string.dictation_item_word_other
                        }

                        // Only whether the key is present matters; the values in highlightedWords
                        // are not read here.
                        highlightedWords[item.dictationLessonId + item.uwid] != null -> {
                            // 当前正确的词条
                            helper.setTextColor(
                                R.id.tv_key,
                                ContextCompat.getColor(mContext, R.color.color_00cd66)
                            )
                            helper.setTextColor(
                                R.id.tv_word,
                                ContextCompat.getColor(mContext, R.color.color_00cd66)
                            )
                            R.string.dictation_item_word_other
                        }

                        // This is a linear search of the list, done once for each bound word row
                        // that is neither playing nor correct.
                        wrongWordStrings.contains(item.dictationLessonId + item.uwid) -> {
                            // 当前错误的词条
                            helper.setTextColor(
                                R.id.tv_key,
                                ContextCompat.getColor(mContext, R.color.color_ff1232)
                            )
                            helper.setTextColor(
                                R.id.tv_word,
                                ContextCompat.getColor(mContext, R.color.color_ff1232)
                            )
                            R.string.dictation_item_word_other
                        }

                        else -> {
                            // The default state uses two greys, one for the key and a lighter one
                            // for the word line, while the other states colour both the same.
                            helper.setTextColor(
                                R.id.tv_key,
                                ContextCompat.getColor(mContext, R.color.color_333333)
                            )
                            helper.setTextColor(
                                R.id.tv_word,
                                ContextCompat.getColor(mContext, R.color.color_666666)
                            )
                            R.string.dictation_item_word_default
                        }
                    }
                    helper.getView<TextView>(R.id.tv_word)?.apply {
                        FontUtils.setFont("font/wys_lwddgjyycd.ttf", this)
                    }
                    // The symbol is followed by two spaces when present. chn is used unless it is
                    // null or empty, in which case def is used, and the text is then converted as
                    // HTML.
                    helper.setText(
                        R.id.tv_word,
                        WelderexAppStringApi.text2Html(
                            mContext.getString(
                                strId,
                                if (item.symbol == null) "" else item.symbol + "  ",
                                if (TextUtils.isEmpty(item.chn)) item.def else item.chn
                            )
                        )
                    )
                    helper.getView<View>(R.id.tv_word)?.requestLayout()
                    // The icon is read from the database on every bind, so changing the collection
                    // only shows up after the row is notified again.
                    if (DBCollectionApi.isWordInCollection(item.uwid))
                        helper.setImageResource(R.id.iv_collection, R.drawable.ic_collect_selected)
                    else
                        helper.setImageResource(R.id.iv_collection, R.drawable.ic_collect_unselect)
                    // The icon shows only for a non-null uwid that does not start with "c": "w102"
                    // shows it and "c102" hides it.
                    helper.setVisible(
                        R.id.iv_collection,
                        item.uwid != null && !item.uwid!!.startsWith("c")
                    )
                    // The listener is replaced on every bind, so it always holds this row's
                    // current holder and item.
                    helper.getView<View>(R.id.iv_collection)
                        ?.setOnClickListener(ItemClickHandler(this, helper, item))
                }
            }
        }
    }

    // 点击收藏图标：直接加入默认收藏本或弹出收藏夹选择
    fun toggleCollection(
        adapter: DictationCompositeWordAdapter,
        helper: BaseViewHolder,
        item: MultiItemEntity
    ) {
        // The cast throws ClassCastException unless the item is a DictWord; after it, item is
        // smart-cast to DictWord.
        item as DictWord
        val uwid = item.uwid
        // 收藏操作判断
        val userBookType =
            if (item.parentUwid == null || item.parentUwid?.isEmpty() == true) {
                // The book type is 1 for a word whose parentUwid is null or empty and 5 otherwise.
                // It chooses both the default folder looked up and the folder the word is added
                // to.
                1
            } else {
                5
            }
        // A null or empty uwid makes the click do nothing.
        if (uwid != null && uwid.isNotEmpty()) {
            // A user who is not logged in sees a two-button dialog whose action is built from this
            // adapter.
            if (!WelderexAppAccountApi.isLogin()) {
                //未登录则直接弹登录确认窗口
                DialogHelper.showCommonDialogTwoTitles(
                    adapter.mContext,
                    null,
                    R.string.add_collection_after_sign_on,
                    R.string.sign_on_now,
                    DictationAdapterDialogAction(adapter)
                )
            } else {
                val isCollectionFlag = DBCollectionApi.isWordInCollection(uwid)
                // 获取默认收藏夹id，下一步会根据此结果做判断
                val defaultFid = DBCollectionApi.getDefaultCollectionFid(userBookType)

                // A direct add happens only when the word is not yet collected and the default id
                // is not 99999; otherwise the picker dialog opens.
                if (!isCollectionFlag && defaultFid != 99999) {
                    // 当收藏夹列表中没有收藏此条词目时，直接加入默认收藏本
                    DBCollectionApi.addCollectionWord(userBookType, defaultFid, uwid)
                    // 刷新当前item的收藏图标
                    adapter.notifyItemChanged(helper.absoluteAdapterPosition)
                } else {
                    // A context that is not a BaseActivity is passed as null, and if no dialog is
                    // returned no callback is set; otherwise closing it refreshes this row.
                    DialogHelper.showAddCollection(adapter.mContext as? BaseActivity, userBookType, uwid)
                        ?.dismissCallback =
                        AdapterItemRefreshLambda(
                            adapter,
                            helper
                        )
                }
            }
        }
    }
}
