/*
 * Handles child clicks in the dictation word list: only the audio button reacts, playing the
 * tapped word's sound through the activity's view model with that view.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.widget.AppAudioImageView

class DictationPlayClickListener(private val activity: DictationPlayActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val mActivity: DictationPlayActivity = this.activity
        when (view?.id) {
            R.id.iv_audio_play -> {
                // Stale positions, views that are not AppAudioImageView and items that are not
                // DictWord are all ignored without feedback.
                if (mActivity.wordAdapter.data.size > position && view is AppAudioImageView) {
                    if (mActivity.wordAdapter.getItem(position) is DictWord) {
                        mActivity.viewModel.playSound3(mActivity.wordAdapter.getItem(position) as DictWord, view)
                    }
                }
                return
            }
            else -> {
                return
            }
        }
    }
}
