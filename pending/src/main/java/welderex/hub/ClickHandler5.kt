/*
 * Handles a click in one of three ways chosen by kind, casting target and payload to what that way
 * needs. Kind 0 does nothing, and kind 1 hides a word-pages toolbar mask. Any other kind plays a
 * word's pronunciation from a dialog. A target or payload of the wrong type makes the cast throw
 * ClassCastException.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.widgets.dialog.EngWordNoOpAction
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.widget.AppAudioPlayView

class ClickHandler5(
    val kind: Int,
    val target: Any,
    val payload: Any?,
) : android.view.View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Collection items take no action on click
            0 -> Unit
            1 -> {
                val activity = target as WordPagesActivity
                // The payload is an optional callback that runs only after the mask is hidden and
                // the flag is cleared. A null payload skips it.
                val onHidden = payload as (() -> Unit)?
                activity.findCachedView(R.id.toolbar_mask)?.visibility = View.GONE
                WordPagesActivity.setToolbarMaskShowing(activity, false)
                onHidden?.invoke()
            }
            else -> {
                val dialog = target as DialogWordClickForEng
                val word = payload as DictWord
                // The clicked view carries the pronunciation as its tag
                val pronounce = view?.tag as? DictWord.DictPronounce
                // A click on a view without a pronunciation tag does nothing. The audio widget is
                // looked up inside the clicked view itself.
                if (view != null && pronounce != null) {
                    dialog.viewModel.playSoundNew(
                        dialog,
                        view.findViewById<AppAudioPlayView>(R.id.play_sound),
                        word.uwid,
                        pronounce.name,
                        pronounce.lang,
                        true,
                        EngWordNoOpAction(dialog)
                    )
                }
            }
        }
    }
}
