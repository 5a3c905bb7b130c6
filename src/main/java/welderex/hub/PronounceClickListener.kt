/*
 * Plays a pronunciation when a view is clicked. The view's tag must be a DictWord.DictPronounce,
 * and the owner needs both a coroutine scope and a view model; otherwise the click does nothing.
 */
package welderex.hub

import android.view.View

import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.widget.AppAudioPlayView

class PronounceClickListener(private val owner: WordShowView2, private val dictWord: DictWord) : View.OnClickListener {
    override fun onClick(v: View?) {
        val pronounce = v?.tag as? DictWord.DictPronounce
        val scope = owner.coroutineScope ?: return
        pronounce?.let { p ->
            owner.viewModel?.playSoundNew(scope,v?.findViewById<AppAudioPlayView>(R.id.play_sound), dictWord.uwid, p.name, p.lang,true, { owner.showWordNextTag() })
        }
    }

}
