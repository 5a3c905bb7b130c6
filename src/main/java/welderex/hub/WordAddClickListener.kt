/*
 * Handles child clicks in the add-word dictation list: for the audio button it resolves the tapped
 * item's uwid to a word and plays it through the dictation view model.
 */
package welderex.hub

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddWordActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordAddClickListener(private val activity: DictationAddWordActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val mActivity: DictationAddWordActivity = this.activity
        when (view?.id) {
            R.id.iv_audio_play -> {
                // Ignores stale positions and views that are not AppAudioImageView.
                if (mActivity.wordAdapter.data.size > position) {
                    if (view is AppAudioImageView) {
                        val viewModelData: SearchSuggestViewModel = mActivity.dictationViewModel
                        // Items here are uwid strings; the word lookup runs on the click thread
                        // before the coroutine starts.
                        val Mword = mActivity.dictationViewModel.getDictWordByUwid(mActivity.wordAdapter.getItem(position) as String)
                        WelderexLogApi.error(BaseViewModel.TAG, "playSound()")
                        // Playback runs in viewModelScope on Main, so it is cancelled when the
                        // view model is cleared.
                        viewModelData.viewModelScope.launch(Dispatchers.Main) {
                            viewModelData.playWordAudioCoroutine(view, Mword)
                        }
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
