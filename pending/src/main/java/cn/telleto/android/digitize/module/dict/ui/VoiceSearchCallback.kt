/*
 * Connects voice input and word-result events to screens held in the untyped target field. The two
 * voice methods cast target to WordSearchPadFragment, and onWordResult casts it to
 * WordPageSliceActivity, so each instance can only serve the methods that match its target's type;
 * any other type makes the cast throw ClassCastException. Voice input checks the network first and
 * then the record-audio permission, and only after both does it hand the fragment's voiceListener
 * to the speech API.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.Manifest

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.ciku.AppHdbDictWord
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppContext
import welderex.hub.VoiceInputCallback
import welderex.hub.WordResultCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 语音搜索回调(handler)
class VoiceSearchCallback(val target: Any) : VoiceInputCallback, WordResultCallback {

    override fun startVoiceInput(referrer: String?) {
        val c = target as WordSearchPadFragment
        if (!WelderexAppRequestApi.isNetworkAvailable(AppContext.getContext())) {
            WelderexAppUiApi.showToast(R.string.no_network)
            return
        }
        // 语音录入
        if (WelderexAppPermissionApi.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            WelderexAppSpeechApi.onSpeechRecognizerStart(
                c.activity as AppDispatcherActivity?,
                referrer,
                true,
                c.voiceListener
            )
        } else {
            // Without the permission this branch only makes a request; the action passed is empty,
            // so recognition is not started from here and a later call must start it.
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                c.activity as AppDispatcherActivity,
                Manifest.permission.RECORD_AUDIO,
                1001,
                {}
            )
        }
    }

    // 取消语音识别
    override fun cancelVoiceInput() {
        val c = target as WordSearchPadFragment
        c.onSpeechRecognizerStartRecord()
        WelderexAppSpeechApi.onSpeechRecognizerCancle()
    }

    override fun onWordResult(it: AppHdbDictWord) {
        // 搜索结果
        val c = target as WordPageSliceActivity

        // 传过来的可能是子词，需要换成父词
        val w = c.viewModel.getDictWordByUwid(it.uwid.toString(), 8207)
        // A null lookup leaves currentWordUwid as it was; otherwise a sub-word whose parentUwid is
        // "12" is replaced by "12", and a word without a parentUwid keeps its own uwid.
        if (w != null) {
            c.currentWordUwid = if (!w.parentUwid.isNullOrEmpty()) w.parentUwid else it.uwid.toString()
        }

        WelderexLogApi.nLog("${c.logTag()}->initData() extraUwid=${c.currentWordUwid}")
        // Loading starts only after currentWordUwid is set, so loadData sees the new value.
        c.launch(Dispatchers.Main) {
            c.loadData()
        }
    }
}
