/*
 * Handles child clicks in the dictation-finish word list. A tap on the audio-play icon looks up
 * the word at that position in the activity's word adapter. It then asks the activity's view model
 * to play that word's sound. Clicks on any other child view are ignored.
 */
package welderex.hub

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.common.dictation.ui.DictationFinishActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DictationFinishItemClickListener(private val activity: DictationFinishActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val id = view?.id
        if (id == R.id.iv_audio_play) {
            // The position must index an existing adapter item, and the view must be an
            // AppAudioImageView so the smart cast lets it be passed to playWordSound.
            if (activity.wordAdapter.data.size > position && view is AppAudioImageView) {
                if (activity.wordAdapter.getItem(position) is DictWord) {
                    val viewModel = activity.viewModel
                    val word = activity.wordAdapter.getItem(position) as DictWord
                    WelderexLogApi.error(BaseViewModel.TAG, "playSound()")
                    // Playback runs in the view model's scope on the main dispatcher, so it is
                    // tied to that scope's lifetime rather than to the click.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.playWordSound(view, word)
                    }
                }
            }
        }
    }


}
