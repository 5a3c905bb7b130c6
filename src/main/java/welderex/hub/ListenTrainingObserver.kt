/*
 * One observer class serves several LiveData streams of ListenTrainingActivity, and the kind
 * chooses the branch. The branches scroll the root view, load the big picture, switch
 * accelerometer listening, swap the task fragment and start its audio, or stop the audio. All of
 * them read and change the activity's binding, view model, sensor manager, player and current
 * fragment.
 */
package welderex.hub

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.databinding.ActivityListenTrainingBinding
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenVocabulary
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import cn.telleto.android.digitize.module.listen.vm.ListenTrainViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi

class ListenTrainingObserver(activity: ListenTrainingActivity, kind: Int) : Observer<Any?> {
    val kind = kind
    val activity = activity

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // A null inner value does nothing. True posts ScrollRunnable kind 0 after 600 ms,
                // and false posts kind 1 after 100 ms.
                val result = (t as LiveEvent<*>).getValue() as Boolean?
                if (result != null) {
                    if (result) {
                        (activity.databind as ActivityListenTrainingBinding).nsvListenRoot.postDelayed(
                            ScrollRunnable(activity, 0), 600
                        )
                    } else {
                        (activity.databind as ActivityListenTrainingBinding).nsvListenRoot.postDelayed(
                            ScrollRunnable(activity, 1), 100
                        )
                    }
                }

            }
            1 -> {
                // A null url is passed on unchanged to the image loader.
                val url = t as String?
                WelderexAppUiApi.loadNetImage(
                    (activity.databind as ActivityListenTrainingBinding).ivBigPic,
                    url,
                    0
                )
            }
            2 -> {
                // The cast needs a non-null Boolean, so null throws. True registers the listener
                // for the default accelerometer at normal rate, false unregisters it, and a null
                // sensor manager skips both.
                val it = t as Boolean
                if (!it) {
                    activity.sensorManager?.unregisterListener(activity.sensorListener)
                } else {
                    activity.sensorManager?.registerListener(
                        activity.sensorListener,
                        activity.sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }

            }
            3 -> {
                val readTask = t as ReadMaterialInfo.ReadTask
                // The fragment type comes from the current value of errorLiveData, not from the
                // incoming task. Types 1 and 4 give TaskFour, 6 gives TaskSix and 7 gives
                // Vocabulary. A null or other type leaves the fragment null, and it is still
                // stored and passed on.
                val preTask = (activity.viewModel as ListenTrainViewModel).errorLiveData.value
                var fragment: BaseFragment? = null
                when (preTask?.type) {
                    1, 4 -> fragment =
                        FragmentListenTaskFour()
                    6 -> fragment = FragmentListenTaskSix()
                    7 -> fragment = FragmentListenVocabulary()
                }
                activity.currentFragment = fragment
                activity.replaceFragment(R.id.fl_content_fragment, fragment)

                // Without a refresh flag the new task's audio is played with mode 2. With the
                // flag, the loaded audio restarts from position 0.
                if (!(activity.viewModel as ListenTrainViewModel).needsRefresh) {
                    activity.audioPlayer.play(2, readTask.audio)
                } else {
                    activity.audioPlayer.seekTo(0)
                    activity.audioPlayer.start()
                }
            }
            else -> {
                // Runs for kinds above 3 or below 0, and only an explicit false stops playback.
                val it = (t as LiveEvent<*>).getValue() as Boolean?
                if (it != null && !it) {
                    activity.audioPlayer.stop()
                }
            }
        }
    }
}
