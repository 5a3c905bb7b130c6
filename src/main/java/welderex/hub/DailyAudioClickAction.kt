package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.DailySentenceFragment
import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.widget.AppAudioPlayView

/** The daily sentence's American-voice button: plays [word] in the tapped view through the fragment's audio handler, with lang "u". */
class DailyAudioClickAction(
    private val fragment: DailySentenceFragment,
    private val word: DictWord
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = v as? AppAudioPlayView ?: return
        fragment.audioPlayHandler(view, word.dtype.orEmpty(), "u", word.uwid.orEmpty())
    }
}
