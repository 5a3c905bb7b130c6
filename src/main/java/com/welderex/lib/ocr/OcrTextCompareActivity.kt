/*
 * Shows recognized text beside its translation as a list, with playback, copy and edit actions.
 * Both texts arrive as JSON intent extras. initData has the view model load them on the IO
 * dispatcher, and each value of the observed chatContents either fills the shared adapter or
 * closes the screen. Stopping the shared audio player in onPause ends any playback started from a
 * row.
 */
package com.welderex.lib.ocr

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityTextCompareBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.DispatchingClickListener
import welderex.hub.TextCompareAdapter
import welderex.hub.TranslationChatViewModel
import welderex.hub.TtsViewModel
import welderex.hub.showContextToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OcrTextCompareActivity : AppBaseViewBindingActivity<ActivityTextCompareBinding>() {

    private val recognizeViewModel by viewModels<TranslationChatViewModel>()

    val translateViewModel by viewModels<TtsViewModel>()

    val dialogFragmentLazy = lazy { TranslationTextEditDialogFragment() }

    /**
     * Lazy, so initData and initView share one adapter whichever runs first; the play, copy and
     * item-click handlers are attached once, when it is created.
     */
    private val adapterLazy = lazy {
        TextCompareAdapter(this).also {
            it.onPlayAudio = TextComparePlayAction(this)
            it.onCopyText = CopyTranslationAction(this)
            it.itemListener = ChatItemClickListener(it)
        }
    }

    override fun initData() {
        // Each non-empty emission replaces the whole item list and redraws every row; a null or
        // empty list shows a toast and finishes the activity.
        recognizeViewModel.chatContents.observe(this) { contents ->
            if (!contents.isNullOrEmpty()) {
                adapterLazy.value.apply {
                    items = contents.toMutableList()
                    notifyDataSetChanged()
                }
            } else {
                showContextToast(getString(R.string.ocr_compare_empty))
                finish()
            }
        }
        val recognizeJson = intent.getStringExtra("extra_recognize_json")
        val translateJson = intent.getStringExtra("extra_translate_json")
        val languageType = intent.getIntExtra("extra_language_type", 0)
        // Without recognition JSON nothing is loaded, so no emission arrives and the list stays
        // empty; the translation JSON may be null, and the language type defaults to 0.
        if (recognizeJson != null) {
            recognizeViewModel.viewModelScope.launch(Dispatchers.IO) {
                recognizeViewModel.loadTranslations(languageType, recognizeJson, translateJson)
            }
        }

    }

    override fun initView() {
        with(binding) {
            val adapter = adapterLazy.value
            c.adapter = adapter
            c.addItemDecoration(
                DividerItemDecoration(
                    this@OcrTextCompareActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
            b.setOnClickListener(
                DispatchingClickListener(
                    this@OcrTextCompareActivity,
                    6
                )
            )
            d.setOnClickListener(
                TextEditClickListener(
                    this@OcrTextCompareActivity
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        WelderexAppSpeechApi.sharedAppAudioPlayer.stop()
    }
}
