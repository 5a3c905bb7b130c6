/*
 * Shows dictionary words as a row of items, with optional audio, collapse/expand, evaluation,
 * collection and feedback items around them. showWords builds the full item list and sets the
 * mode. collapseItems trims the current list to a prefix and appends an ellipsis plus the trailing
 * items. convert binds each item by its itemType. The words, mode, isPlayingAnim and autoPlayAudio
 * fields persist across binds, so rebinding restores animation state and auto-play fires only
 * once. Which extra items appear depends on wordType and on which callbacks and resources are
 * non-null.
 */
package welderex.hub

import android.content.res.Resources

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.ciku.AppHdbDictWord
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioImageView

class WordListAdapter(
        private val wordType: Int,
        private var autoPlayAudio: Boolean,
        private val onItemClick: ((Int, String) -> Unit)?,
        @ColorRes private val color: Int,
        private val drawables: IntArray?,
        private val onAutoPlay: ((() -> Unit) -> Unit)?,
        val iconProvider: ((Boolean) -> Int)?,
        @DrawableRes private val actionIcon: Int?,
        val onAction: (() -> Unit)?,
        @DrawableRes private val collapseIcon: Int?,
        val onFeedback: (() -> Unit)?,
) : BaseBindingAdapter<ParticipleWordInfo, ParticipleWordBinding>(ParticipleWordBinding::inflate, null) {
    /**
     * The last list given to showWords, kept so the collapse/expand toggle can rebuild from it.
     */
    private var words: List<AppHdbDictWord>? = null
    /**
     * Holds the most recently bound audio view; the click and stop callbacks act on this field,
     * not on the view captured at bind time.
     */
    private var audioImageView: AppAudioImageView? = null
    var mode: WordDisplayMode = WordDisplayMode.MODE_DEFAULT //当前显示模式
    /**
     * Kept outside the view so that rebinding the audio item restarts or stops its animation to
     * match.
     */
    var isPlayingAnim = false
    /**
     * Seven density-independent pixels in device pixels; at density 3.0 this is 21 px.
     */
    private val padding by lazy { (7 * Resources.getSystem().displayMetrics.density).toInt() }

    /**
     * View holders are reused, so every optional view is hidden first and only the views for this
     * itemType are shown again.
     */
    override fun convert(viewHolder: BindingViewHolder<ParticipleWordInfo, ParticipleWordBinding>, data: ParticipleWordInfo) {
        val binding = viewHolder.binding
        binding.apply {
            viewHolder.setViewVisible(hdbTvParticipleWord, false)
            viewHolder.setViewVisible(hdbIvAudioImage, false)
            viewHolder.setViewVisible(hdbIvActionImage, false)
            viewHolder.setViewVisible(hdbActionCollapseExpand, false)
            when (data.itemType) {
                ItemType.ITEM_TYPE_AUDIO -> {
                    viewHolder.setViewVisible(hdbIvAudioImage, true)
                    audioImageView = hdbIvAudioImage
                    drawables?.run { hdbIvAudioImage.setDrawableArr(this) }
                    // Clicks within 300 ms are dropped. onAutoPlay gets a callback that clears the
                    // playing flag and stops the animation when playback ends.
                    audioImageView?.setThrottledClickListener(300L) {
                        isPlayingAnim = true
                        audioImageView?.startSoundAnimation2()
                        onAutoPlay?.invoke {
                            isPlayingAnim = false
                            audioImageView?.stopSoundAnimation2()
                        }
                    }
                    WelderexLogApi.error(javaClass.simpleName, "audioImageView autoPlayAudio=$autoPlayAudio isPlayingAnim=$isPlayingAnim")
                    if (isPlayingAnim) {
                        audioImageView?.startSoundAnimation2()
                    } else {
                        audioImageView?.stopSoundAnimation2()
                    }
                    // The flag is cleared before the simulated click, so only the first bind of an
                    // audio item auto-plays.
                    if (autoPlayAudio) {
                        autoPlayAudio = false
                        audioImageView?.callOnClick()
                    }
                }
                ItemType.ITEM_TYPE_WORD -> {
                    hdbTvParticipleWord.apply {
                        // Punctuation gets no side padding; other words get the 7dp padding on
                        // both sides.
                        setPadding(if (data.isPunctuation == true) 0 else padding, 0, if (data.isPunctuation == true) 0 else padding, 0)
                        viewHolder.setViewVisible(this, true)
                        // The underline shows only when isPunctuation is exactly false; null hides
                        // it.
                        viewHolder.setViewVisible(viewUnderline, data.isPunctuation?.not() == true)
                        text = data.key.orEmpty()
                        setTextColor(WelderexAppUiApi.getCompatColor(color))
                        setThrottledClickListener(300L) {
                            // The position is read when clicked, not when bound, so it stays right
                            // after items move.
                            onItemClick?.invoke(viewHolder.layoutPosition, data.key.orEmpty())
                        }
                    }
                }
                ItemType.ITEM_TYPE_COLLAPSE_EXPAND -> {
                    viewHolder.setViewVisible(hdbActionCollapseExpand, true)
                    // In expand mode the label offers collapse and the arrow turns 180°; in every
                    // other mode it offers expand.
                    hdbTvCollapseExpand.setText(when (mode == WordDisplayMode.MODE_EXPAND) {
                        false -> R.string.com_welderex_hdb_action_expand
                        true -> R.string.com_welderex_hdb_action_collapse
                    })
                    hdbIvCollapseExpand.rotation = when (mode == WordDisplayMode.MODE_EXPAND) {
                        false -> 0f
                        true -> 180f
                    }
                    hdbActionCollapseExpand.setThrottledClickListener(300L) {
                        // Switching to collapse rebuilds the full list through showWords, which
                        // adds no collapse/expand item in that mode; only collapseItems adds the
                        // ellipsis.
                        showWords(words, if (mode == WordDisplayMode.MODE_EXPAND) WordDisplayMode.MODE_COLLAPSE else WordDisplayMode.MODE_EXPAND)
                    }
                }
                ItemType.ITEM_TYPE_EVALUATION -> {
                    viewHolder.setViewVisible(hdbIvActionImage, true)
                    actionIcon?.let { hdbIvActionImage.setImageResource(it) }
                    hdbIvActionImage.setThrottledClickListener(300L) { onAction?.invoke() }
                }
                ItemType.ITEM_TYPE_COLLECTION -> {
                    viewHolder.setViewVisible(hdbIvActionImage, true)
                    hdbIvActionImage.setThrottledClickListener(300L) {
                        // The icon from iconProvider(true) is set only on click; every rebind
                        // below resets it to iconProvider(false).
                        iconProvider?.let { hdbIvActionImage.setImageResource(it.invoke(true)) }
                    }
                    iconProvider?.let { hdbIvActionImage.setImageResource(it.invoke(false)) }
                }
                ItemType.ITEM_TYPE_FEEDBACK -> {
                    viewHolder.setViewVisible(hdbIvActionImage, true)
                    collapseIcon?.let { hdbIvActionImage.setImageResource(it) }
                    hdbIvActionImage.setThrottledClickListener(300L) { onFeedback?.invoke() }
                }
            }
        }
    }

    /**
     * The data is always cleared first. A null or empty list leaves the adapter empty and the mode
     * unchanged. Items are added in this order: audio, words, collapse/expand (expand mode only),
     * evaluation, collection, feedback. For example, wordType 11 with drawables, all callbacks and
     * three words in expand mode gives 8 items.
     */
    fun showWords(words: List<AppHdbDictWord>?, mode: WordDisplayMode) {
        this.words = words
        setNewData(null)
        if (!words.isNullOrEmpty()) {
            this.mode = mode
            val participleWordList = mutableListOf<ParticipleWordInfo>()
            // wordType 16 turns off both the audio item and the collection item.
            val isCollection = wordType != 16
            val hasAudio = wordType != 16 && drawables != null
            val showCollection = isCollection && iconProvider != null
            val hasCollapsed = (wordType == 11 || wordType == 15) && onAction != null
            val isFeedback = onFeedback != null
            if (hasAudio) { //有音频
                participleWordList.add(ParticipleWordInfo(ItemType.ITEM_TYPE_AUDIO, null, null))
            }
            words.forEach { word ->
                participleWordList.add(
                        ParticipleWordInfo(ItemType.ITEM_TYPE_WORD,
                                word.key,
                                /*用户自定义词类型 则有下划线*/
                                word.uwid <= 0 || word.uwidType == 3))
            }
            if (this.mode == WordDisplayMode.MODE_EXPAND) { // 展开
                participleWordList.add(ParticipleWordInfo(ItemType.ITEM_TYPE_COLLAPSE_EXPAND, null, null))
            }
            if (hasCollapsed) {
                participleWordList.add(ParticipleWordInfo(ItemType.ITEM_TYPE_EVALUATION, null, null))
            }
            if (showCollection) { //收藏
                participleWordList.add(ParticipleWordInfo(ItemType.ITEM_TYPE_COLLECTION, null, null))
            }
            if (isFeedback) { //纠错
                participleWordList.add(ParticipleWordInfo(ItemType.ITEM_TYPE_FEEDBACK, null, null))
            }
            setNewData(participleWordList)
        }
    }

    /**
     * Does nothing unless splitIndex is positive. splitIndex + 1 must not exceed the current item
     * count, or subList throws.
     */
    fun collapseItems(splitIndex: Int) {
        WelderexLogApi.error(javaClass.simpleName, "onCollapseItems() splitIndex=$splitIndex")
        if (splitIndex > 0) {
            mode = WordDisplayMode.MODE_COLLAPSE
            // Keeps items 0 through splitIndex inclusive. With the audio item at index 0 and
            // splitIndex 2, the audio item and the first two words remain.
            val subList = data?.subList(0, splitIndex + 1)
            setNewData(null)
            setNewData(subList)
            val isCollection = wordType != 16
            // Unlike showWords, wordType 14 also hides the collection item here.
            val showCollection = isCollection && iconProvider != null && wordType != 14
            val hasCollapsed = (wordType == 11 || wordType == 15) && onAction != null
            val isFeedback = onFeedback != null
            //收起状态 显示省略号
            addData(ParticipleWordInfo(ItemType.ITEM_TYPE_WORD, "……", true))
            addData(ParticipleWordInfo(ItemType.ITEM_TYPE_COLLAPSE_EXPAND, null, null))
            if (hasCollapsed) {
                addData(ParticipleWordInfo(ItemType.ITEM_TYPE_EVALUATION, null, null))
            }
            if (showCollection) { //收藏
                addData(ParticipleWordInfo(ItemType.ITEM_TYPE_COLLECTION, null, null))
            }
            if (isFeedback) { //纠错
                addData(ParticipleWordInfo(ItemType.ITEM_TYPE_FEEDBACK, null, null))
            }
        }
    }
}
