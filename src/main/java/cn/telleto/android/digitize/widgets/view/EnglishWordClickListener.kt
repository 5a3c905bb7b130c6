/*
 * Handles clicks inside the word popups, with `from` choosing the behaviour: 0 plays a
 * pronunciation of a DictWord, 1 sends an empty-result tap to EnglishWordShowSearchView, and any
 * other value sends it to WordShowSearchView.
 */
package cn.telleto.android.digitize.widgets.view

import android.view.View
import android.widget.FrameLayout

import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.widget.AppAudioPlayView

class EnglishWordClickListener(val dialog: FrameLayout, val word: Any, val from: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (from) {
            0 -> {
                val dictWord = word as DictWord

                // The clicked view's tag holds the pronunciation entry, so a null view or one
                // without such a tag plays nothing.
                val pronouncePosition = v?.tag as? DictWord.DictPronounce
                // Playback needs the view model and coroutine scope that the popup already holds;
                // with no scope, onClick returns early, and the trailing lambda calls the popup's
                // dismiss callback.
                if (v != null && pronouncePosition != null) {
                    (dialog as EnglishWordShowSearchView).viewModel?.playSoundNew(dialog.coroutineScope ?: return, v.findViewById<AppAudioPlayView>(R.id.play_sound), dictWord.uwid, pronouncePosition.name, pronouncePosition.lang, true) {
                        dialog.dismissCallBack?.invoke()
                    }
                }
            }
            1 -> {
                (dialog as EnglishWordShowSearchView).onEmptyClick(word as String, v)
            }
            else -> {
                (dialog as WordShowSearchView).onEmptyClick(word as String, v)
            }
        }
    }
}
