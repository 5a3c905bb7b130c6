/*
 * Runs the screen for adding a custom dictation word: the user types a word and its definition,
 * records audio, can play the recording back, and then submits. initViews wires the buttons, and
 * recording starts only after the record-audio permission check hands off to
 * RecordPermissionCallback. When recording ends, onRecordComplete2 hides the wave view and shows
 * the playback controls. Submitting passes the texts and the recording path to the view model, and
 * the loadingState observer set in initView either closes the page or reports the failure. Volume
 * callbacks during recording drive the wave view's amplitude.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import android.Manifest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.ActivityDictationAddWordCustomBinding
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BindingConfig
import welderex.hub.ClickDispatcher9
import welderex.hub.DialogHelper
import welderex.hub.RecordPermissionCallback
import welderex.hub.ResultCallback
import welderex.hub.SpeechVolumeListener
import welderex.hub.ToolbarViewModel2
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DictationAddCustomWordActivity : BaseBindingActivity(),
    SpeechVolumeListener {

    /**
     * Read lazily from the launching intent and null when the extra is absent; the same holds for
     * parentLessonId.
     */
    private val lessonId by lazy {
        intent.getStringExtra("extra_lesson_id")
    }

    private val parentLessonId by lazy {
        intent.getStringExtra("extra_parent_lesson_id")
    }

    /**
     * Set outside this class; a tap on the wave view calls onDone on it, and nothing happens while
     * it is null.
     */
    var recorder: ResultCallback? = null
    var binding2: ActivityDictationAddWordCustomBinding? = null
    var isRecording = false
    /**
     * The add and play buttons only act when a file exists at this path.
     */
    var recordPath: String? = null

    val viewModel: ToolbarViewModel2 by lazy { getViewModel(ToolbarViewModel2::class.java) }
    val sessionId = System.currentTimeMillis().toString()

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_dictation_add_word_custom, viewModel)
    }

    override fun initView() {
        viewModel.apply {
            // Both ids go to the view model as they are and may be null.
            title = parentLessonId
            subtitle = lessonId
            toolbarConfig.postValue(BaseToolbarConfig().apply {
                title.set(getString(R.string.dictation_add_custom_word_title))
                this.backClickListener =
                    ClickDispatcher9(this@DictationAddCustomWordActivity, 0)
            })
        }

        // A true value means the upload and save succeeded, so the page closes; a false value hides
        // the loading indicator and shows the failure toast.
        viewModel.loadingState.observe(this, {
            if (it) {
                hideLoading()
                showToastResId(R.string.dictation_add_word_success)
                finishPage()
            } else {
                hideLoading()
                showToastResId(R.string.upload_record_audio_failed)
            }
        })
    }

    override fun initViews() {
        binding2 = dataBinding as? ActivityDictationAddWordCustomBinding
        // If the layout binding is not the expected type, no click listeners are set and the
        // keyboard is not opened.
        if (binding2 == null) return

        // Taps are throttled to 300 ms. Checks run in order: network, word, definition, then the
        // recording file. The first one that fails shows its own message and stops, so a word made
        // only of spaces still passes as non-empty.
        binding2?.tvAddWord?.setThrottledClickListener(300L) {
            if (WelderexAppRequestApi.isNetworkAvailable(this@DictationAddCustomWordActivity)) {
                if (binding2?.editDictationWord?.text?.toString()?.isNotEmpty() == true) {
                    if (binding2?.editDictationDef?.text?.toString()?.isNotEmpty() == true) {
                        if (WelderexAppFileApi.isFileExist(recordPath)) {
                            // The loading indicator stays up until loadingState emits, and the
                            // observer in initView hides it on either result.
                            showLoading(R.string.upload_record_audio_uploading, true)
                            viewModel.uploadRecordAndSaveWordInfo(
                                recordPath,
                                binding2?.editDictationWord?.text?.toString(),
                                binding2?.editDictationDef?.text?.toString()
                            )
                        } else {
                            showToast(getString(R.string.dictation_add_recording_tips))
                        }
                    } else {
                        showToast(getString(R.string.dictation_add_custom_word_empty_def_hint))
                    }
                } else {
                    showToast(getString(R.string.dictation_add_custom_word_empty_word_hint))
                }
            } else {
                DialogHelper.showNetworkError(this@DictationAddCustomWordActivity)
            }
        }

        binding2?.ivRecording?.setThrottledClickListener(300L) {
            // Request code 1001; whether recording starts is decided by RecordPermissionCallback,
            // which receives this activity.
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                this,
                Manifest.permission.RECORD_AUDIO,
                1001,
                RecordPermissionCallback(this)
            )
        }


        binding2?.ivRecordPlay?.setThrottledClickListener(300L) {
            // With no recording on disk, the play button does nothing.
            if (WelderexAppFileApi.isFileExist(recordPath)) {
                // The tag marks that playback is running
                if (binding2?.ivRecordPlay?.tag == null) {
                    binding2?.ivRecordPlay?.setImageResource(R.drawable.ic_dictation_pause)
                    binding2?.ivRecordPlay?.tag = true
                    // A fresh MutableLiveData is passed and not observed here, and
                    // RecordPlayResetAction gets this activity.
                    viewModel.playRecordSound(
                        viewModel.viewModelScope, recordPath,
                        null, MutableLiveData<Int>(),
                        RecordPlayResetAction(this@DictationAddCustomWordActivity)
                    )
                } else {
                    // A second tap stops playback and clears the tag, so the next tap starts
                    // playback again.
                    binding2?.ivRecordPlay?.setImageResource(R.drawable.ic_dictation_play)
                    binding2?.ivRecordPlay?.tag = null
                    viewModel.stopAudioListPlay()
                }
            }
        }

        binding2?.waveView?.setThrottledClickListener(300L) {
            recorder?.onDone()
        }

        // Open the keyboard on the word field shortly after the screen is shown
        launch(Dispatchers.Main) {
            delay(200)
            WelderexAppKeyboardApi.showKeyboard(binding2?.editDictationWord)
        }
    }

    override fun onRecordComplete2(recordPath: String) {
        WelderexLogApi.nLog(getLogTag() + "-->onRecordComplete()-->recordPath=" + recordPath)
        // Clears the recording state and re-enables the add button, which is the step that lets a
        // new word be submitted.
        isRecording = false
        binding2?.waveView?.setVisible(false)
        binding2?.tvVoiceTip?.setVisible(false)
        binding2?.tvAddWord?.isEnabled = true
        // Checks the field recordPath, not the parameter, so the play button and its hint appear
        // only when that file exists.
        val recordExists = WelderexAppFileApi.isFileExist(this.recordPath)
        binding2?.ivRecordPlay?.setVisible(recordExists)
        binding2?.tvPlayHint?.setVisible(recordExists)
    }

    /**
     * Kept empty; only volume changes affect the screen.
     */
    override fun onBeginningOfSpeech() {

    }

    override fun onSpeechVolumeChanged(volume: Double) {
        // The volume is divided by 3 before it reaches the wave view, so a volume of 9.0 gives an
        // amplitude of 3.0.
        binding2?.waveView?.updateAmplitude(volume / 3)
    }

    override fun onEndOfSpeech() {

    }

}
