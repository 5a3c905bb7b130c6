// The app's pronunciation-chip listener of the book word list: plays the tapped pronunciation of the row's word.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.widget.AppAudioPlayView

/**
 * PronounceAdapter tags each chip with its pronunciation when a shared listener is set; the tap
 * plays that pronunciation of [uwid], as the adapter's own default does.
 */
class ChipClickListener(
    private val adapter: BookWordsAdapter,
    private val uwid: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only a chip tagged with its pronunciation plays; any other tag does nothing.
        val pronounce = view.tag as? DictWord.DictPronounce ?: return
        adapter.viewModel.playSoundNew(
            adapter.activity,
            view.findViewById<AppAudioPlayView>(R.id.play_sound),
            uwid,
            pronounce.name,
            pronounce.lang,
            true
        )
    }
}
