/*
 * Binds dictation word rows whose items are word ids rather than words. For each row, wordLookup
 * turns the id into a DictWord, and the row is filled with the word, its symbol and its meaning.
 * The add or delete icon depends on whether the word's uwid is in selectedUwids. A tap on that
 * icon hands the word to wordClickListener, and the caller owns any change to the set and the
 * refresh that follows.
 */
package cn.telleto.android.digitize.module.common.dictation.adapter

import android.view.View
import android.widget.TextView
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.widget.AppAudioImageView
import welderex.hub.AnimatedPlayRunnable
import welderex.hub.FontUtils

class DictationAddWordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_dictation_word_list_word, null) {

    var wordClickListener: ((DictWord) -> Unit)? = null
    var wordLookup: ((String?) -> DictWord?)? = null
    val pronounceIcons = intArrayOf(R.drawable.ic_pronounce_1, R.drawable.ic_pronounce_2, R.drawable.ic_pronounce_3)
    val selectedUwids = LinkedHashSet<Any>()

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Items must be String or null; any other item type makes this cast throw.
        val uwid = item as String?
        val dictWord = wordLookup?.invoke(uwid) ?: return
        helper.setText(R.id.tv_key, dictWord.word)
        helper.getView<TextView>(R.id.tv_word)?.let { FontUtils.setFont("font/wys_lwddgjyycd.ttf", it) }
        helper.getView<TextView>(R.id.tv_key)?.let { FontUtils.setFont("font/wys_lwddgjyycd.ttf", it) }
        // A present symbol gets two trailing spaces as a separator, so a symbol s becomes "s  ". A
        // null symbol becomes an empty string.
        val symbol = dictWord.symbol?.let { "$it  " } ?: ""
        helper.setText(R.id.tv_word, WelderexAppStringApi.text2Html(mContext.getString(R.string.dictation_item_word_default, symbol, if (dictWord.chn.isNullOrEmpty()) dictWord.def else dictWord.chn)))
        helper.getView<View>(R.id.tv_word)?.requestLayout()

        // Only the icon is chosen here; adding to or removing from selectedUwids does not redraw
        // rows until the adapter is notified.
        helper.setImageResource(R.id.iv_image_select, if (dictWord.uwid in selectedUwids) R.drawable.ic_dictation_delete else R.drawable.ic_dictation_add)
        helper.getView<View>(R.id.iv_image_select).setOnClickListener { 
            wordClickListener?.invoke(dictWord)
        }
        helper.getView<AppAudioImageView>(R.id.iv_audio_play)?.let { iv ->
            if (iv.isPlayingAnim2()) {
                iv.stopSoundAnimation2()
                iv.postDelayed(AnimatedPlayRunnable(iv, this), 100)
            } else {
                iv.drawableArr = pronounceIcons
            }
        }
        // Registers the audio icon as a child click, so taps reach the adapter's item-child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.iv_audio_play)
    }
}
