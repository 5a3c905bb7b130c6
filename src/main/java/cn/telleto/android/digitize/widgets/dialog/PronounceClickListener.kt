package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.widget.AppAudioPlayView

class PronounceClickListener(private val dialog: DialogWordClickForEng,
                             private val word: DictWord) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The pronunciation to play is carried in the clicked view's tag. A click on a view whose
        // tag is not a DictPronounce does nothing. Inside apply, view is non-null because the tag
        // was read from it.
        val soundList = view?.tag
        val pron = soundList as? DictWord.DictPronounce
        pron?.apply {
            dialog.viewModel.playSoundNew(
                    dialog,
                    view!!.findViewById<AppAudioPlayView>(R.id.play_sound),
                    word.uwid,
                    name,
                    lang,
                    true,
                    pronounceDoneForEng(dialog))
        }
    }
}
