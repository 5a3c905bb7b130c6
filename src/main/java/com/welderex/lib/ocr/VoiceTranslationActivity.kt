/*
 * Voice translation screen: recognized speech becomes chat messages in a list, and input volume
 * drives a live waveform. onCreate inflates the binding, registers observers on the TTS view
 * model's LiveData, assigns the visualizer, then calls initView and initData in that order. Final
 * recognition results are buffered in the view model's pendingTexts, which is cleared at each
 * speech start. The longest buffered string goes to a VoiceTranslateTask when the module's
 * translation listener allows a VOICE request. Messages arriving through the
 * TranslationResultListener callbacks are merged into the chat adapter, and the list is then
 * scrolled.
 */
package com.welderex.lib.ocr

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.welderex.framework.base.AppBaseActivity
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityTranslationHomeBinding
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.api.OcrSharedPreferenceApi
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import com.welderex.lib.ocr.bean.TranslationRequestType
import com.welderex.lib.ocr.widget.VisualizerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.CloseClickListener
import welderex.hub.DispatchingClickListener
import welderex.hub.InputContentClickListener
import welderex.hub.MainThreadRunnable
import welderex.hub.SpeechListener
import welderex.hub.TranslationChatAdapter
import welderex.hub.TranslationResultListener
import welderex.hub.TtsViewModel
import welderex.hub.VoiceChatScrollRunnable
import welderex.hub.gone
import welderex.hub.loadDataOnIo
import welderex.hub.visible
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 语音翻译
 *
 */
class VoiceTranslationActivity : AppBaseActivity(), TranslationResultListener {

    var isCreated = false
    /**
     * Inflated in onCreate before any other member touches it; reading it earlier throws.
     */
    lateinit var mDataBinding: ActivityTranslationHomeBinding
    /**
     * Taken from the binding in onCreate. The volume callback and the language observer both draw
     * on it.
     */
    lateinit var visualizerView: VisualizerView
    val mainHandler = Handler(Looper.getMainLooper())

    val mainThreadRunnable = MainThreadRunnable(this, 4)

    val viewModel: TtsViewModel by viewModels()

    /**
     * Built lazily on first access, in initView. Audio taps speak the message through the view
     * model. Text taps forward it to the translation listener, but only if the listener allows an
     * ANALYSIS request.
     */
    private val chatAdapter: TranslationChatAdapter by lazy {
        TranslationChatAdapter(this).apply {
            onAudioClickListener = { content, view ->
                viewModel.speak(this@VoiceTranslationActivity, view, content)
            }
            onTextClickListener = {
                WelderexOcrPpModule.translationListener?.let { listener ->
                    if (listener.canTranslate(this@VoiceTranslationActivity, TranslationRequestType.ANALYSIS)
                    ) {
                        WelderexOcrPpModule.translationListener?.onTranslationResult(it)
                    }
                }
            }
        }
    }

    /**
     * Preference-backed flag stored under "00003", default false. onPause sets it, and initView
     * then keeps the guide hidden on later launches.
     */
    var cameraBtnGuide by OcrSharedPreferenceApi("00003", false)

    /**
     * Loading runs on Dispatchers.IO inside viewModelScope, so it stays off the main thread and is
     * cancelled only when the view model is cleared.
     */
    override fun initData() {
        val isTextComparison = intent.getBooleanExtra("extra_home_mode", false)
        viewModel.run {
            viewModelScope.launch(Dispatchers.IO) {
                loadDataOnIo(viewModel)
            }
        }
    }

    /**
     * The layout comes from the data binding set in onCreate, not from this id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        mDataBinding.apply {
            // 初始化Adapter
            chatList.adapter = chatAdapter

            cameraButton.setOnTouchListener(InputTouchListener(this, this@VoiceTranslationActivity))

            // 按钮
            recordButton.setOnTouchListener(
                VoiceRecordTouchListener(
                    this,
                    this@VoiceTranslationActivity
                )
            )

            // 点击
            languageButton.setOnClickListener(DispatchingClickListener(this@VoiceTranslationActivity, 7))
            ivClose.setOnClickListener(CloseClickListener(this@VoiceTranslationActivity, 7))

            searchButton.setOnClickListener(SearchClickListener(this@VoiceTranslationActivity, 8))
            cvInputContent.setOnClickListener(InputContentClickListener())

            val isTextComparison = intent.getBooleanExtra("extra_home_mode", false)
            // Hides the guide when it was already dismissed or when the screen is not in
            // text-comparison mode; otherwise the layout's own visibility is kept.
            if (cameraBtnGuide || !isTextComparison) {
                llGuide.isVisible = false
            }
        }
    }

    /**
     * Both callbacks insert or update one message, then scroll through runOnUiThread, which runs
     * at once when already on the main thread.
     */
    override fun onTranslationResult(translationResult: TranslationChatContentInfo) {
        chatAdapter.addOrUpdateMessage(translationResult)
        runOnUiThread(VoiceChatScrollRunnable(this))
    }

    override fun onTranslationInfo(info: TranslationChatContentInfo) {
        chatAdapter.addOrUpdateMessage(info)
        runOnUiThread(VoiceChatScrollRunnable(this))
    }

    /**
     * 语音翻译
     */
    val speechRecognitionListener = object : SpeechListener {
        // Builds 30 bars from one volume reading. For a volume of 60, normalized is (60-10)/100 =
        // 0.5. Bars 0–9 and 20–29 become 0.5 minus a random 0–0.1 minus 0.1, so they land between
        // 0.3 and 0.4. Bars 10–19 become 0.5 plus a random 0–0.2 minus 0.1, so they land between
        // 0.4 and 0.6, forming a raised middle. Volumes of 10 or less give all zeros, and volumes
        // of 110 or more give 1.
        override fun onSpeechVolumeChanged(volume: Double) {
            val waveData = FloatArray(30)
            waveData.fill(0f)

            // 归一化音量数据（确保范围在 0-1）
            val normalizedVolume = ((volume.toFloat() - 10) / 100f).coerceIn(0f, 1f)

            // 模拟音频波形（生成三个独立的随机波峰）
            val windowSize = 20

            // 第一个波峰（0-9位置）
            for (i in 0 until windowSize / 2) {
                val randomFactor = Random.nextFloat() * 0.1f
                waveData[i] = (normalizedVolume - randomFactor - 0.1f).coerceIn(
                    0f,
                    normalizedVolume
                )
            }

            // 第二个波峰（10-19位置）
            for (i in windowSize / 2 until windowSize) {
                val randomFactor = Random.nextFloat() * 0.2f
                waveData[i] = (randomFactor + normalizedVolume - 0.1f).coerceIn(
                    0f,
                    1f
                )
            }

            // 第三个波峰（20-29位置）
            for (i in windowSize until 30) {
                val randomFactor = Random.nextFloat() * 0.1f
                waveData[i] = (normalizedVolume - randomFactor - 0.1f).coerceIn(
                    0f,
                    normalizedVolume
                )
            }

            // A fresh array is assigned on every call, and invalidate redraws the view with it.
            visualizerView.waveData = waveData
            visualizerView.invalidate()
        }

        override fun onEndOfSpeech() {
            mDataBinding.chatSearchLabel.text = ""
        }

        // Each non-null final result is appended, and the longest string buffered since the last
        // speech start is chosen. For example, "hi" then "hi there" picks "hi there". Nothing
        // launches when no non-empty string exists. Otherwise a task starts for every qualifying
        // result, on viewModelScope's main dispatcher.
        override fun onSpeechRecognizerResult(message: String?, code: Int?) {
            // 加入队列
            message?.run(viewModel.pendingTexts::add)
            viewModel.pendingTexts.let {
                val longString = it.filterIsInstance<String>().maxByOrNull { item -> item.length }
                if (!longString.isNullOrEmpty()) {
                    WelderexOcrPpModule.translationListener?.let { listener ->
                        if (listener.canTranslate(this@VoiceTranslationActivity, TranslationRequestType.VOICE)
                        ) {
                            viewModel.run {
                                viewModelScope.launch {
                                    VoiceTranslateTask(
                                        this@VoiceTranslationActivity,
                                        longString
                                    ).run()
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onError(code: Int) {
        }

        // Clearing here limits the buffer to a single utterance.
        override fun onBeginningOfSpeech() {
            mDataBinding.chatSearchLabel.text = ""
            viewModel.pendingTexts.clear()
        }

        override fun onSpeechPartialResults(message: String?, code: Int?) {
            // A null partial result leaves the previous text in the label.
            if (message != null) {
                mDataBinding.chatSearchLabel.text = message
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = ActivityTranslationHomeBinding.inflate(layoutInflater)
        mDataBinding.lifecycleOwner = this
        setContentView(mDataBinding.root)
        viewModel.apply {

            // Each emission replaces the whole message list, redraws it and scrolls.
            translationHistory.observe(this@VoiceTranslationActivity) {
                chatAdapter.messages = it.toMutableList()
                chatAdapter.notifyDataSetChanged()
                runOnUiThread(VoiceChatScrollRunnable(this@VoiceTranslationActivity))
            }

            // The control group slides in or out from the bottom, animated within bottomSheet, as
            // the boolean flips.
            translationChatList.observe(this@VoiceTranslationActivity) {
                mDataBinding.apply {
                    // 添加动画效果
                    val slide = Slide(Gravity.BOTTOM)
                    TransitionManager.beginDelayedTransition(bottomSheet, slide)
                    llControlGroup.isVisible = it
                }
            }


            // Only "zh_cn" selects the Chinese button labels and the primary color. Any other
            // value selects the English labels and the secondary color. The chosen color goes to
            // both the side label and the waveform paint.
            language.observe(this@VoiceTranslationActivity) { lang ->
                val primaryColor = Color.parseColor("#FF991D")
                val secondaryColor = Color.parseColor("#368BFF")
                mDataBinding.apply {
                    val isChinese = lang == "zh_cn"
                    tvSide.text = getString(if (isChinese) R.string.translation_button_cn else R.string.translation_button_en)
                    tvRecord.text = getString(if (isChinese) R.string.release_translate else R.string.release_translate_en)

                    val color = if (isChinese) primaryColor else secondaryColor
                    tvSide.setTextColor(color)
                    visualizerView.paint.color = color
                    visualizerView.invalidate()
                }
            }

            // True shows the input card with the home title; false removes it from layout and
            // shows the search title.
            viewModel.isLoading.observe(this@VoiceTranslationActivity) {
                if (it) {
                    mDataBinding.cvInputContent.visible()
                    mDataBinding.searchTitle.text = getString(R.string.title_translation_home)
                } else {
                    mDataBinding.cvInputContent.gone()
                    mDataBinding.searchTitle.text = getString(R.string.title_translation_search)
                }
            }

        }

        // Observers deliver only once the activity is started, which happens after onCreate
        // returns, so assigning the visualizer here still precedes their first use.
        visualizerView = mDataBinding.visualizerInput

        initView()
        initData()
    }

    /**
     * Leaving the screen hides the guide and records that it was seen, so initView hides it on
     * later launches.
     */
    override fun onPause() {
        super.onPause()
        mDataBinding.llGuide.isGone = true
        cameraBtnGuide = true
    }

}
