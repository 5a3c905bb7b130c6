/*
 * Click listener shared by two screens and chosen by mode. Mode 0 passes the word's uwid to the
 * fragment's wordHandler. Any other mode plays the pronunciation stored in the clicked view's tag
 * through the adapter's viewModel.
 */
package welderex.hub

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.home.fragment.DailyDiscriminationFragment
import cn.telleto.android.digitize.module.ocr.adapter.OcrClickWordShowListAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.widget.AppAudioPlayView

class WordClickListener(
    private val target: Any,
    private val item: Any,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 0) {
            // These casts are unchecked. A target or item that does not match the mode throws
            // ClassCastException.
            val t = target as DailyDiscriminationFragment
            val item = item as WordDiscriminationInfo
            t.wordHandler?.invoke(item.uwid)
        } else {
            val t = target as OcrClickWordShowListAdapter
            val item = item as DictWord
            // Nothing plays unless the view's tag is a DictPronounce.
            val pronounce = (v?.tag as? DictWord.DictPronounce)
            // Inside apply, name and lang refer to the pronunciation's fields.
            pronounce?.apply {
                // A null viewModel skips playback silently.
                t.viewModel?.let { viewModel ->
                    viewModel.playSoundNew(
                        viewModel.viewModelScope,
                        v!!.findViewById<AppAudioPlayView>(R.id.play_sound),
                        item.uwid,
                        name,
                        lang,
                        true,
                        OcrWordClickAction(t)
                    )
                }
            }
        }
    }
}
