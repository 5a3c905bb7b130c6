/*
 * Press-and-hold control for voice input. A press first checks the network, then requests the
 * RECORD_AUDIO permission through the framework API with request code 1001, handing it a
 * VoiceInputStarter built from the fragment. Releasing or cancelling ends recognition and hides
 * the level view. Every event, including a null one, is reported as consumed.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.Manifest
import android.view.MotionEvent
import android.view.View
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.asr.widget.AppWaveformView
import welderex.hub.VoiceInputStarter

class VoiceInputTouchListener(private val fragment: VoiceInputFragment) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event has a null action and falls through to the final return true.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.instance)) {
                    WelderexAppUiApi.showToast(R.string.no_network)
                } else {
                    WelderexLogApi.error(fragment.logTag(), "context: ${fragment.context}")
                    // When the fragment has no context, this press starts nothing.
                    if (fragment.context != null) {
                        WelderexAppPermissionApi.doSomethingWithCheckPermissionInFragment(
                            fragment,
                            Manifest.permission.RECORD_AUDIO,
                            1001,
                            VoiceInputStarter(fragment)
                        )
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Up and cancel share this branch, so recognition stops even when a parent takes
                // the gesture away; it runs whether or not the press started anything.
                WelderexAppSpeechApi.onSpeechRecognizerEnd()
                (fragment.findCachedViewById(R.id.voice_level) as AppWaveformView).visibility = View.INVISIBLE
                return true
            }
        }
        return true
    }
}
