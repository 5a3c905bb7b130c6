/*
 * Plays a word's pronunciation when its view is tapped, taking the pronunciation from the view's
 * tag and the word from the constructor, and hands the adapter's click callback to the view model.
 */
package cn.telleto.android.digitize.module.ocr.adapter

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.widget.AppAudioPlayView

class PronounceClickListener(
    private val adapter: OcrClickWordShowListAdapter,
    private val word: DictWord
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (v == null) return
        // A missing tag or one of another type ignores the click.
        val data = (v.tag as? DictWord.DictPronounce) ?: return
        // Nothing plays while the adapter has no view model.
        adapter.viewModel?.run {
            playSoundNew(
                viewModelScope, v.findViewById<AppAudioPlayView>(R.id.play_sound),
                word.uwid, data.name, data.lang, true, { adapter.clickListener?.invoke() }
            )
        }
    }
}
