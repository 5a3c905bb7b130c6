/*
 * Handles play-button clicks on the listen training screen, choosing pause, resume or a fresh
 * start from view model state. The checks run in a fixed order: loading, then needsRefresh, then
 * the task from errorLiveData.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.databinding.ActivityListenTrainingBinding
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import kotlinx.coroutines.launch

class PlayButtonClickListener(
    val activity: ListenTrainingActivity,
    val binding: ActivityListenTrainingBinding
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // While loading, any click only pauses playback.
        if (activity.viewModel.loadingLiveData.value == true) {
            activity.audioPlayer.pause()
            return
        }
        if (activity.viewModel.needsRefresh) {
            val sliderValue: Float = binding.sliderListenPlay.getValue()
            // A slider value of 99 or more counts as finished. For example, at 99.5 playback
            // rewinds to 0 and completion resets, but at 98 it resumes where it stopped.
            if (sliderValue >= 99f) {
                activity.audioPlayer.seekTo(0)
                activity.viewModel.completeLiveData.postValue(0f)
            }
            activity.audioPlayer.resume()
            return
        }
        // A null LiveData or a null task makes the click do nothing.
        val taskLiveData = activity.viewModel.errorLiveData
        if (taskLiveData != null) {
            val readTask: ReadMaterialInfo.ReadTask? =
                taskLiveData.getValue()
            if (readTask != null) {
                if (!activity.viewModel.needsRefresh) {
                    // Starts the task's audio from the beginning.
                    activity.audioPlayer.playAudio(readTask.audio)
                } else {
                    activity
                        .lifecycleScope
                        .launch { requestAudioCleanRestartWork(activity) }
                }
            }
        }
    }
}
