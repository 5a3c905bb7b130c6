/*
 * Runs one listening-training session. It loads material reads from the intent extras, then shows
 * a fragment chosen by each read task's type and plays the task's audio through a lazily created
 * AudioPlayer. While audio plays, a Timer posts the remaining time and the percent progress to the
 * view model every second, and the slider seeks the audio. While isPaused is true, the
 * accelerometer rotates the big picture in quarter turns. Status events from a flow close the
 * tasks dialog, reload the training or sync the read status.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityListenTrainingBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenVocabulary
import cn.telleto.android.digitize.module.listen.fragment.ListenTrainTasksDialog
import cn.telleto.android.digitize.pojo.ReadStatusEvent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.slider.Slider
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AudioPlaybackListener
import welderex.hub.AudioPlayer
import welderex.hub.BackClickListener
import welderex.hub.BigPicClickListener
import welderex.hub.BottomCloseClickListener
import welderex.hub.ContinueEventRunnable
import welderex.hub.FinishEventRunnable
import welderex.hub.PlayStateClickListener
import welderex.hub.ReadViewModel
import welderex.hub.RestartClickListener
import welderex.hub.SliderLabelFormatter
import welderex.hub.TaskShangxiClickListener
import welderex.hub.TranslateClickListener
import welderex.hub.onClick
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Gets audio lifecycle callbacks as an AudioPlaybackListener and slider changes as a
 * Slider.OnChangeListener.
 */
class ListenTrainingActivity : BaseVmDbActivity<ReadViewModel, ActivityListenTrainingBinding>(),
    AudioPlaybackListener, Slider.OnChangeListener {

    /** Log tag of this page (Activity.TAG is private to the platform class). */
    private companion object { const val TAG = "ListenTrainingActivity" }

    /**
     * Decoded from resultMap bytes when hint changes, and recycled in onDestroy.
     */
    private var bigPicBitmap: Bitmap? = null
    /**
     * The player is built on its first use with this activity passed in, so it does not exist
     * before initView or observeViewModel touch it.
     */
    private val playerLazy = lazy { AudioPlayer(this) }

    private val player by playerLazy
    /**
     * Exposes the same lazily built player outside this class.
     */
    val audioPlayer: AudioPlayer get() = player
    /**
     * The task and its timer are created together in onAudioStart and cleared together by
     * cancelPositionTimer.
     */
    private var positionTask: TimerTask? = null
    private var positionTimer: Timer? = null
    /**
     * Only null-safe dismiss calls touch it here, so a dialog that was never shown is skipped.
     */
    var trainTasksDialog: ListenTrainTasksDialog? = null
    var sensorManager: SensorManager? = null
    var currentFragment: BaseFragment? = null
    /** The setup step this page starts from (set in initData; nothing else reads it). */
    var initStep = 0

    override fun initData() {
        initStep = 3
        val id = intent.getStringExtra("extra_task_id")
        id?.let {
            // If the list extra is missing, an empty list is used, but a missing task id skips
            // loading entirely.
            val list = intent.getStringArrayListExtra("extra_task_all") ?: ArrayList()
            // Launched in viewModelScope, so the load is tied to the view model rather than to
            // this activity instance.
            viewModel.viewModelScope.launch {
                viewModel.loadMaterialReads(it, list)
            }
        }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun initView() {
        dataBinding.vm = viewModel
        dataBinding.ivBack.setOnClickListener(BackClickListener(this, 2))
        dataBinding.ivPlayState.setOnClickListener(PlayStateClickListener(this, 1))
        dataBinding.sliderListenPlay.setLabelFormatter(SliderLabelFormatter(this))
        dataBinding.sliderListenPlay.addOnChangeListener(this)

        dataBinding.tvBottomClose.setOnClickListener(BottomCloseClickListener(this, 7))
        dataBinding.tvTaskShangxi.setOnClickListener(TaskShangxiClickListener(this, 6))
        dataBinding.tvTaskTranslate.setOnClickListener(TranslateClickListener(this, 5))

        dataBinding.ivBigPic.setScaleLevels(0.7f, 1.0f, 1.5f, 2.0f)
        dataBinding.ivBigPic.setOnClickListener(BigPicClickListener(this, 4))
        // Opening the tasks dialog goes through requireLogin instead of showing it directly.
        dataBinding.rlReadBottom.onClick {
            requireLogin(ShowTrainTasksDialogAction(this@ListenTrainingActivity))
        }
        dataBinding.tvTaskRestart.setOnClickListener(RestartClickListener(this, 3))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_listen_training
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun observeViewModel() {

        viewModel.readTask.observe(this, Observer {
            //根据不同类型题型创建不同界面
            currentFragment = when (viewModel.readTask.value?.type) {
                1 -> {
                    FragmentListenTaskFour()
                }

                4 -> {
                    FragmentListenTaskFour()
                }

                6 -> {
                    FragmentListenTaskSix()
                }

                7 -> {
                    FragmentListenVocabulary()
                }

                else -> null
            }

            // This runs on every readTask emission, so a fresh fragment instance replaces the
            // previous one each time the task changes.
            replaceFragment(R.id.fl_content_fragment, currentFragment)
            //根据不同的状态刷新数据
            if (!viewModel.isReadingStarted) {
                //加载并播放音频
                player.play(2, it.audio)
            } else {
                //从头重新播放
                player.seekTo(0)
                player.start()
            }
        })

        viewModel.navigateEvent.observe(this, Observer {
            // Only a non-null result of take() acts, and only false pauses the player; true does
            // nothing here.
            it.take()?.let { nav ->
                if (!nav) {
                    player.pause()
                }
            }
        })

        // The result dialog's restart starts the task over, as the restart button's confirm does.
        viewModel.taskEvent.observe(this, Observer {
            it.take()?.let { ConfirmDialogListener(this).invoke(null) }
        })
        viewModel.finishEvent.observe(this, Observer {
            it.take()?.let { finish ->
                if (finish) {
                    // Both outcomes are posted on the root scroll view: finishing runs after 600
                    // ms, continuing after 100 ms.
                    dataBinding.nsvListenRoot.postDelayed(FinishEventRunnable(this, 0), 600)
                } else {
                    dataBinding.nsvListenRoot.postDelayed(ContinueEventRunnable(this, 0), 100)
                }
            }
        })
        viewModel.hint.observe(this, Observer {
            // hint is a key into resultMap. A missing key leaves the current image, and bytes that
            // cannot be decoded give a null bitmap.
            viewModel.resultMap[it]?.let { bytes ->
                bigPicBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                dataBinding.ivBigPic.setImageBitmap(bigPicBitmap)
            }
        })
        viewModel.isPaused.observe(this, Observer {
            // This mirrors onResume and onPause: the accelerometer listener is live only while
            // isPaused is true.
            if (it) {
                sensorManager?.apply {
                    registerListener(
                        sensorListener,
                        getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }
            } else {
                sensorManager?.unregisterListener(sensorListener)
            }
        })
        lifecycleScope.launch {
            // With CREATED, collection starts once the activity is created and is cancelled when
            // it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.statusEvents.collect(StatusEventCollector(this@ListenTrainingActivity))
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The slider value is a percent of the duration, e.g. 25 with a 200000 ms duration gives
        // 50000. Only user drags seek, so value changes made from code do not move playback.
        val targetValue = value / 100 * player.duration
        if (fromUser) {
            player.seekTo(targetValue.toInt())
        }
    }

    /**
     * Cancels and clears both the timer and its task; it does nothing when neither is set, so
     * every stop path can call it.
     */
    private fun cancelPositionTimer() {
        positionTimer?.cancel()
        positionTimer = null
        positionTask?.cancel()
        positionTask = null
    }

    private fun updateProgress() {
        // Example: duration 90000 and position 30000 give 60000 remaining, 60 seconds and 33.33
        // percent.
        val remainTime = player.duration - player.currentPosition()
        val progress = player.currentPosition() * 100f / player.duration
        val seconds = remainTime / 1000
        // This runs on the Timer thread, so values go through postValue rather than setValue.
        viewModel.toastMessage.postValue(WelderexAppEnvApi.secondToTime(seconds))
        // Clamped so a position slightly past the duration never shows above 100.
        viewModel.progress.postValue(progress.coerceIn(0f, 100f))
    }

    /**
     * Rewinds, zeroes the slider and pushes one last progress update before stopping the timer, so
     * the display ends at the start.
     */
    override fun onAudioEnd() {
        viewModel.isLoading.postValue(false)
        player.seekTo(0)
        dataBinding.sliderListenPlay.value = 0f
        updateProgress()
        cancelPositionTimer()
    }

    override fun onAudioError() {
        viewModel.isLoading.postValue(false)
        // After logging, stops the player and clears loading and the toast text; nothing is
        // reloaded here.
        WelderexLogApi.error(TAG, "onAudioError!!!重新加载数据！")
        player.stop()
        viewModel.toastMessage.postValue("")
    }

    override fun onAudioPause() {
        viewModel.isLoading.postValue(false)
    }

    override fun onAudioStart() {
        // Setting this switches the readTask observer to its rewind-and-restart branch for later
        // tasks.
        viewModel.isReadingStarted = true
        WelderexLogApi.error(TAG, "onAudioStart")
        // The old timer is cancelled first, so only one progress timer ticks even if start fires
        // again.
        cancelPositionTimer()
        positionTask = object : java.util.TimerTask() {
            override fun run() {
                updateProgress()
            }
        }
        viewModel.isLoading.postValue(true)
        positionTimer = Timer()
        // Runs the first update at once, then every 1000 ms; the task was assigned just above, so
        // the !! cannot fail.
        positionTimer?.schedule(positionTask!!, 0, 1000)
    }

    override fun onAudioStop() {
        viewModel.isLoading.postValue(false)
        cancelPositionTimer()
    }

    override fun onBackPressed() {
        // While isPaused is true, back clears it, which unregisters the sensor through the
        // observer, instead of leaving the page.
        if (viewModel.isPaused.value == true) {
            viewModel.isPaused.postValue(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.getInstance()
        // The orientation is set before super.onCreate: tablets follow the sensor and other
        // devices stay portrait.
        if (WelderexAppUiApi.isTabletDevice()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Stops and releases the player, frees the bitmap and ends the timer before the base class
        // tears down.
        player.stop()
        player.release()
        bigPicBitmap?.recycle()
        cancelPositionTimer()
        super.onDestroy()
    }

    override fun onPause() {
        // Pauses audio and drops the sensor on every pause, whatever isPaused holds.
        player.pause()
        sensorManager?.unregisterListener(sensorListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Audio restarts on every resume, but the sensor comes back only while isPaused is true.
        player.start()
        if (viewModel.isPaused.value == true) {
            sensorManager?.apply {
                registerListener(
                    sensorListener,
                    getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

    //根据重力方向旋转大图
    val sensorListener = object : SensorEventListener {

        // The last rotation applied to the image, starting at 0.
        private var lastRotationToSensorEvent = 0

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {
            val x = event.values[0]
            val y = event.values[1]
            val lastRotation = lastRotationToSensorEvent
            // Uses ±5 bands on the x and y axes, e.g. x=0.3, y=9.8 gives 0 and x=-9.6, y=0.5 gives
            // -90. Readings between bands keep the last rotation, so a tilted device does not flip
            // the image.
            val rotation = if (x < 5 && x > -5 && y > 5) {
                0
            } else if (x < -5 && y < 5 && y > -5) {
                -90
            } else if (x < 5 && x > -5 && y < -5) {
                180
            } else if (x > 5 && y < 5 && y > -5) {
                90
            } else {
                lastRotation
            }

            // The image is rotated only when the band changes, not on every sensor event.
            if (lastRotation != rotation) {
                dataBinding.ivBigPic.setRotationTo(rotation)
                lastRotationToSensorEvent = rotation
            }
        }
    }

    /**
     * Dismisses the dialog if one is given; taskEvent passes null. It then reloads the training on
     * the IO dispatcher with a LoadTrainingAction callback.
     */
    inner class ConfirmDialogListener(private val activity: ListenTrainingActivity) : (DialogInterface?) -> Unit {
        override fun invoke(dialog: DialogInterface?) {
            dialog?.dismiss()
            val viewModel = activity.viewModel
            val callback = LoadTrainingAction(activity)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.reloadTraining(callback)
            }
        }
    }

    inner class StatusEventCollector(private val activity: ListenTrainingActivity) :
        FlowCollector<ReadStatusEvent> {
        override suspend fun emit(value: ReadStatusEvent) {
            // Event names other than the three below are ignored.
            when (value.name) {
                "event_finish" -> {
                    activity.trainTasksDialog?.dismiss()
                    // Reloads the material of the current source, as the reading page does on finish.
                    activity.requireLogin(LoadTrainingAction(activity))
                }

                "event_check_result" -> {
                    // With no material info loaded, nothing is synced.
                    activity.viewModel.materialInfo.value?.let {
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.syncReadStatus(it, true)
                        }
                    }
                }

                "event_dismiss" -> {
                    activity.trainTasksDialog?.dismiss()
                }
            }
        }
    }
}
