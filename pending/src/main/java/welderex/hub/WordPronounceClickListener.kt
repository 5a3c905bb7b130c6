/*
 * Click listener that plays a dictionary word's pronunciation by passing the word's first
 * pronunciation entry, the row's play view and the adapter's coroutine scope to the adapter's view
 * model.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.widget.AppAudioPlayView

class WordPronounceClickListener(
    private val word: DictWord,
    private val adapter: DictWordAdapter,
    private val holder: BaseViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val vm = adapter.viewModel
        // Without a view model, the click does nothing.
        if (vm != null) {
            val scope = adapter.getCoroutineScope()
            val playView = holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound)
            val uwid = word.getUwid()
            // A null pronunciation list yields null name and language.
            val pronName = word.getPron()?.get(0)?.getName()
            val pronLang = word.getPron()?.get(0)?.getLang()
            vm.playSoundNew(scope, playView, uwid, pronName, pronLang, true, DismissCallbackLambda(adapter))
        }
    }
}
