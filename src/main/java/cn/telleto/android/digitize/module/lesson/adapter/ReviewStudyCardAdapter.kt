/*
 * Drives the review page's word cards: each bind draws the word, its pronunciations, a symbol line
 * and a definition area whose sections depend on the current show mode. Changing the mode posts it
 * to LiveData and rebinds only the current card with payload 899, which convertPayloads applies
 * without a full bind. Every bind registers a fresh pronunciation adapter by position. doPlay
 * later looks that adapter up by currentPosition to auto-play sound in word mode, retrying every
 * 900 ms until it finds playable views. currentPosition must follow the page, since both the 899
 * refresh and playback target it.
 */
package cn.telleto.android.digitize.module.lesson.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.util.SparseArray
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import cn.telleto.android.digitize.module.lesson.vm.ReviewStudyViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ActivityHolder
import welderex.hub.PronounceListUtils
import welderex.hub.ViewVisibilityUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 复习页面卡片adapter
 */
class ReviewStudyCardAdapter(activity: ReviewStudyActivity, data: ArrayList<DictWord>, val viewModel: ReviewStudyViewModel) : BaseQuickAdapter<DictWord, BaseViewHolder>(R.layout.item_review_study_card, data) {
    /**
     * Read by convert, convertPayloads and doPlay, and changed only by changeShowType. Cards other
     * than the current one take up a new mode on their next full bind.
     */
    private var showType: SHOWTYPE = SHOWTYPE.TYPE_ALL

    // preference value is read once when the adapter is created
    private val infoBy: Int = run {
        val infoBy: Int by SharedPreferenceDelegate("072", 1)
        infoBy
    }
    /**
     * Keyed by adapter position at bind time. An entry is replaced when its position is bound
     * again and is never removed here.
     */
    private val pronAdapters: SparseArray<PronounceAdapter> = SparseArray()

    var activityHolder: ActivityHolder? = null
    /**
     * Compared with 8027 to choose how the definition text is produced in all and wrong modes.
     */
    private val gtypeId = WelderexAppEnvApi.gtypeId

    fun changeShowType(showType: SHOWTYPE) {
        this.showType = showType
        viewModel.countLiveData.postValue(showType)
        // Only the current card is refreshed, so other bound cards keep the old layout until they
        // are rebound.
        notifyItemChanged(currentPosition, 899)
    }

    /** [changeShowType] under the names the review page and its flip listener call. */
    fun updateShowType(showType: SHOWTYPE) = changeShowType(showType)

    fun setCurrentShowType(showType: SHOWTYPE) = changeShowType(showType)

    override fun convert(helper: BaseViewHolder, item: DictWord) {
        helper.setTypeface(R.id.tv_review_card_word, DictResourceLoader.loadTypeface("font/wys_lwddgjyycd.ttf"))
        helper.setText(R.id.tv_review_card_word, WelderexAppStringApi.text2Html(item.word))

        val recyclerView = helper.getView<RecyclerView>(R.id.rv_review_card_prons)

        // A builder is made on every bind, but its manager is attached only when the RecyclerView
        // has none, so a recycled card keeps its first manager.
        val builder = ChipsLayoutManager.newBuilder(mContext)
        builder.setScrollingEnabled(false)
        builder.setOrientation(ChipsLayoutManager.HORIZONTAL)
        val tempLayoutManager = builder.build()
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = tempLayoutManager

        val pronAdapter = PronounceAdapter(item.uwid
                ?: "", PronounceListUtils.toArrayList(item.pron) ?: ArrayList(), viewModel)
        val language = item.language

        val parentWord = item.parentUwid
        // The symbol is hidden for a word with a parent uwid and at most one pronunciation, and a
        // null pron list counts as zero. For example, a parent with one pron is hidden, while two
        // prons are shown.
        if (!TextUtils.isEmpty(parentWord) && item.pron?.size ?: 0 <= 1) {
            pronAdapter.showSymbol = false
            pronAdapter.notifyDataSetChanged()
        }
        pronAdapter.bindToRecyclerView(recyclerView)
        ViewVisibilityUtils.setVisible(recyclerView, true)
        // doPlay finds this adapter by position, so playback can only work for a card that has
        // been bound.
        pronAdapters.put(helper.adapterPosition, pronAdapter)

        // A missing pos, including the literal text "null", is normalised to an empty string on
        // the shared item.
        if (TextUtils.isEmpty(item.pos) || item.pos == "null") item.pos = ""
        // The symbol text is written only when there are no pronunciations or the first one has no
        // pinyin, and it uses pinyin before symbol.
        if (item.pron != null && item.pron!!.isNotEmpty()) {
            if (item.pron?.firstOrNull()?.pinyin.isNullOrEmpty()) {
                helper.setText(R.id.tv_word_symbol, WelderexAppStringApi.text2Html(item.pinyin ?: item.symbol))
            }
        } else helper.setText(R.id.tv_word_symbol, WelderexAppStringApi.text2Html(item.pinyin ?: item.symbol))
        // The line is visible only when the word has a symbol and the first pronunciation has
        // none. For example, a symbol with a null pron list is shown, and a first pron carrying
        // its own symbol is hidden.
        if (item.symbol?.isNotEmpty() == true) {
            if (item.pron?.firstOrNull()?.symbol.isNullOrEmpty())
                helper.setGone(R.id.tv_word_symbol, true)
            else helper.setGone(R.id.tv_word_symbol, false)
        } else helper.setGone(R.id.tv_word_symbol, false)

        // uwid must be non-null here because the !! throws otherwise. Familiarity is read from the
        // database on every bind and stored back on the item.
        val findWordFamiliar = DBCollectionApi.findWordFamiliar(item.uwid!!)
        item.familiar = findWordFamiliar
        helper.setTypeface(DictResourceLoader.loadTypeface("font/wys_lwddgjyycd.ttf"), R.id.tv_review_card_def, R.id.tv_word_symbol)
        // Familiarity 4 gets the mastered color, and every other value gets the main font color.
        helper.setTextColor(R.id.tv_review_card_word, ContextCompat.getColor(mContext, if (item.familiar == 4) R.color.color_review_master else R.color.font_color_main))
        helper.itemView.findViewById<TextView>(R.id.tv_review_card_detail).let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        helper.addOnClickListener(R.id.tv_review_card_detail)
        helper.addOnClickListener(R.id.tv_review_card_word)
        // In all and wrong modes the word, definition and detail sections are shown. Define mode
        // hides the word and detail sections, and word mode hides only the detail section.
        when (showType) {
            SHOWTYPE.TYPE_ALL, SHOWTYPE.TYPE_WRONG -> {
                helper.setGone(R.id.ll_review_card_word_content, true)
                helper.setGone(R.id.ll_review_card_define_content, true)
                helper.setGone(R.id.ll_review_card_detail, true)
                if (gtypeId == 8027) {
                    helper.setText(R.id.tv_review_card_def, item.getDefine(infoBy))
                } else {
                    helper.setText(R.id.tv_review_card_def, viewModel.getWordDef(item, infoBy, 16))
                }
            }

            SHOWTYPE.TYPE_DEFINE -> {
                helper.setGone(R.id.ll_review_card_word_content, false)
                helper.setGone(R.id.ll_review_card_define_content, true)
                helper.setGone(R.id.ll_review_card_detail, false)
                helper.setText(R.id.tv_review_card_def, viewModel.getWordDef(item, infoBy, 16))
            }

            SHOWTYPE.TYPE_WORD -> {
                helper.setGone(R.id.ll_review_card_word_content, true)
                helper.setGone(R.id.ll_review_card_define_content, true)
                helper.setGone(R.id.ll_review_card_detail, false)
                // In word mode the definition view holds the text from getWordSymbol rather than a
                // definition.
                helper.setText(R.id.tv_review_card_def, viewModel.getWordSymbol(item, 16))
            }
        }
    }

    /**
     * Mirrors the mode handling in convert, so a change to the sections or text there must be
     * repeated here.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: DictWord?, payloads: MutableList<Any>) {
        payloads.forEach {
            when (it) {
                899 -> {
                    when (showType) {
                        SHOWTYPE.TYPE_ALL, SHOWTYPE.TYPE_WRONG -> {
                            helper.setGone(R.id.ll_review_card_word_content, true)
                            helper.setGone(R.id.ll_review_card_define_content, true)
                            helper.setGone(R.id.ll_review_card_detail, true)
                            if (gtypeId == 8027) {
                                helper.setText(R.id.tv_review_card_def, item?.getDefine(infoBy))
                            } else {
                                helper.setText(R.id.tv_review_card_def, viewModel.getWordDef(item, infoBy, 16))
                            }
                        }

                        SHOWTYPE.TYPE_DEFINE -> {
                            helper.setGone(R.id.ll_review_card_word_content, false)
                            helper.setGone(R.id.ll_review_card_define_content, true)
                            helper.setGone(R.id.ll_review_card_detail, false)
                            helper.setText(R.id.tv_review_card_def, viewModel.getWordDef(item, infoBy, 16))
                        }

                        SHOWTYPE.TYPE_WORD -> {
                            helper.setGone(R.id.ll_review_card_word_content, true)
                            helper.setGone(R.id.ll_review_card_define_content, true)
                            helper.setGone(R.id.ll_review_card_detail, false)
                            helper.setText(R.id.tv_review_card_def, viewModel.getWordSymbol(item, 16))
                        }
                    }
                    // Returning skips super and any later payloads once a 899 payload has been
                    // applied.
                    return
                }
            }
        }
        super.convertPayloads(helper, item, payloads)
    }

    enum class SHOWTYPE {
        TYPE_ALL,
        TYPE_WRONG,
        TYPE_WORD,
        TYPE_DEFINE
    }

    /**
     * Set by the review page through lastIndex, and both changeShowType and doPlay act on this
     * position.
     */
    var currentPosition = 0

    /** The card on screen, under the name the review page moves it by. */
    var lastIndex: Int
        get() = currentPosition
        set(value) {
            currentPosition = value
        }

    /** [doPlay] under the name the review page calls after moving to a card. */
    fun notifyAutoScrollTouch(count: Int, uwid: String) = doPlay(count, uwid)

    /** [doPlay] under the name the pronunciation retry steps call. */
    fun loadPronounce(count: Int, uwid: String) = doPlay(count, uwid)
    /**
     * Does nothing unless the mode is word and auto-play is on, and both checks run again on each
     * retry.
     */
    fun doPlay(count: Int, uwid: String) {
        if (showType == SHOWTYPE.TYPE_WORD) {
            if (viewModel.getAutoPlay2()) {
                WelderexLogApi.info("ReviewStudyCardAdapter", "doPlay:重试次数${count}")
                viewModel.viewModelScope.launch {
                    // Every attempt waits 900 ms before the lookup. It runs in viewModelScope, so
                    // pending attempts stop when the view model is cleared.
                    delay(900)
                    if (pronAdapters.indexOfKey(currentPosition) >= 0) {
                        val pronAdapter = pronAdapters[currentPosition]
                        val second = fun(it: Boolean) {
                            if (!it) {
                                // Starting from count 0, attempts run with counts 0 through 10.
                                // That makes at most eleven tries with about 9.9 s of delay in
                                // total.
                                if (count < 10) {
                                    doPlay(count + 1, uwid)
                                }
                            }
                        }
                        // A registered adapter with no play-sound views counts as a failure and
                        // takes the same retry path.
                        if (pronAdapter?.getPlaySoundViews()?.isNotEmpty() != true) second(false)
                        else if (pronAdapter != null) {
                            val split = pronAdapter.getPlaySoundViews()
                            activityHolder?.let { holder ->
                                val activity = holder.activity as ReviewStudyActivity
                                // Sound plays only if the page's current item still has this uwid
                                // and auto-play is still on, so a card left during the delay stays
                                // silent. Nothing plays when activityHolder is null.
                                if (activity.cardAdapter?.getItem((activity.viewModel.currentIndex))?.uwid == uwid && activity.viewModel.getAutoPlay2()) {
                                    activity.viewModel.playSoundByList(activity, split, uwid)
                                }
                            }
                            // Passing true ends the retry chain.
                            second(true)
                        }
                    } else {
                        // No pronunciation adapter is registered for this position yet, so this
                        // tries again after another 900 ms while count is below 10.
                        if (count < 10) {
                            doPlay(count + 1, uwid)
                        }
                    }
                }
            }
        }
    }
}
