/*
 * Binds dictation word rows whose items are DictWord objects, showing the word, its symbol and its
 * meaning. The select icon depends on selectMode. In select mode it reflects membership in
 * selectedWords. Otherwise it reflects a lookup in DictationSelectionStore.selectedWordMap under a
 * key built from the lesson id and uwid. Taps on the select icon go to MultiActionClickListener3,
 * and the audio icon is registered as a child click for the adapter's listener.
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
import welderex.hub.FontUtils
import welderex.hub.MultiActionClickListener3
import welderex.hub.DictationSelectionStore
import welderex.hub.SimplePlayRunnable

class DictationSimpleWordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_dictation_word_list_word, null) {

    var wordClickListener: ((DictWord) -> Unit)? = null
    var selectMode = false
    val pronounceIcons = intArrayOf(R.drawable.ic_pronounce_1, R.drawable.ic_pronounce_2, R.drawable.ic_pronounce_3)
    val selectedWords = LinkedHashSet<DictWord>()

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item skips binding, while a non-null item of another type makes the cast throw.
        val data = item as DictWord? ?: return
        helper.setText(R.id.tv_key, data.word)
        helper.getView<TextView>(R.id.tv_word)?.let { FontUtils.setFont("font/wys_lwddgjyycd.ttf", it) }
        helper.getView<TextView>(R.id.tv_key)?.let { FontUtils.setFont("font/wys_lwddgjyycd.ttf", it) }
        val symbol = data.symbol?.let { "$it  " } ?: ""
        // The meaning falls back to def when chn is null or empty, and the formatted string is
        // converted from HTML markup before it is shown.
        helper.setText(R.id.tv_word, WelderexAppStringApi.text2Html(mContext.getString(R.string.dictation_item_word_default, symbol, if (data.chn.isNullOrEmpty()) data.def else data.chn)))
        helper.getView<View>(R.id.tv_word)?.requestLayout()

        updateSelectIcon(helper, data)
        helper.getView<View>(R.id.iv_image_select).setOnClickListener(
            MultiActionClickListener3(this, data, 0, helper)
        )
        helper.getView<AppAudioImageView>(R.id.iv_audio_play)?.let { iv ->
            if (iv.isPlayingAnim2()) {
                iv.stopSoundAnimation2()
                // An icon still animating from an earlier bind is stopped, and SimplePlayRunnable
                // is posted 100 ms later.
                iv.postDelayed(SimplePlayRunnable(iv, this), 100)
            } else {
                iv.drawableArr = pronounceIcons
            }
        }
        helper.addOnClickListener(R.id.iv_audio_play)
    }

    /**
     * Sets only the select icon, so it can be called again after a selection change without
     * rebinding the whole row.
     */
    fun updateSelectIcon(helper: BaseViewHolder, data: DictWord) {
        if (selectMode) {
            // Membership relies on DictWord's equals and hashCode, because selectedWords is a
            // LinkedHashSet.
            val selected = selectedWords.contains(data)
            helper.setImageResource(R.id.iv_image_select, if (selected) R.drawable.ic_circle_selected else R.drawable.ic_circle_unclickable)
        } else {
            // The key joins the two values with no separator, so dictationLessonId 12 and uwid 5
            // give "125".
            val key = "${data.dictationLessonId}${data.uwid}"
            // True when the map holds no value for the key, which shows ic_select; any stored
            // value shows the unclickable circle.
            val selected = DictationSelectionStore.selectedWordMap[key] == null
            helper.setImageResource(R.id.iv_image_select, if (selected) R.drawable.ic_select else R.drawable.ic_circle_unclickable)
        }
    }
}
