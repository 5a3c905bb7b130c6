/*
 * Touch handler for a press-and-hold button whose behaviour depends on mode. Any non-zero mode
 * treats the fragment as VoiceInputFragment: a press checks the network, then starts voice input
 * behind a microphone permission check, and release or cancel ends recognition. Mode zero treats
 * it as TextRecognitionFragment: a press is debounced to one per second, marks the fragment as
 * pressing and switches the overlay controls into their pressing state, and release calls
 * onPressEnd. The casts throw if the fragment's type does not match the mode.
 */
package welderex.hub

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.camera.ui.TextRecognitionFragment
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.widgets.tablayout.SegmentTabLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.asr.widget.AppWaveformView
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

class PressTouchListener(val fragment: BaseFragment, val mode: Int) :
    View.OnTouchListener {
    override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
        if (mode != 0) {
            // VoiceInputFragment
            fragment as VoiceInputFragment
            // The event is force-unwrapped here, so a null event throws in voice mode, while the
            // text-recognition branch below tolerates null.
            when (ev!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    // With no network the press is consumed after a toast, and neither the
                    // permission check nor voice input starts.
                    if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.instance)) {
                        WelderexAppUiApi.showToast(R.string.no_network)
                        return true
                    }
                    WelderexLogApi.error(fragment.logTag, "context: ${fragment.context}")
                    if (fragment.context != null) {
                        // Runs only while the fragment has a context. VoiceInputStarter is handed
                        // to the RECORD_AUDIO permission check with request code 1001.
                        WelderexAppPermissionApi.doSomethingWithCheckPermissionInFragment(fragment,
                                Manifest.permission.RECORD_AUDIO,
                                1001,
                                VoiceInputStarter(fragment))
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Runs on every release or cancel, even if voice input never started, and
                    // hides the waveform with INVISIBLE so it keeps its layout space.
                    WelderexAppSpeechApi.onSpeechRecognizerEnd()
                    (fragment.findCachedViewById(R.id.voice_level) as AppWaveformView).visibility = View.INVISIBLE
                }
            }
            // Voice mode consumes every event, including moves, so the view never receives them.
            return true
        }
        // TextRecognitionFragment
        fragment as TextRecognitionFragment
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                val downTime = System.currentTimeMillis()
                val lastClickTime = fragment.lastPressTime
                // A lastPressTime of 0 means there was no earlier press. For example, a press at
                // 5000 ms ignores the next one at 5800 ms (800 < 1000) but accepts one at 6200 ms.
                if (lastClickTime > 0) {
                    val clickDur = downTime - lastClickTime
                    if (clickDur < 1000) {
                        //1秒内按钮不能重复点击
                        return true
                    }
                }
                // Stored before the UI switch, so the next press is measured from this accepted
                // one. pressCount restarts at zero for each press.
                fragment.lastPressTime = downTime
                fragment.isPressing = true
                fragment.pressCount = 0
                fragment.overlayView?.visibility = View.GONE
                fragment.onPressStart()
                (fragment.findCachedViewById(R.id.tv_english_press) as TextView)
                        .text = fragment.getString(R.string.ocr_pressing)
                (fragment.findCachedViewById(R.id.tv_english_press) as TextView).setTextColor(fragment.resolveColor(R.color.base_white))
                (fragment.findCachedViewById(R.id.img_english_press) as CardView).setCardBackgroundColor(fragment.resolveColor(R.color.theme_color))
                (fragment.findCachedViewById(R.id.iv_english_flash) as ImageView).visibility = View.GONE
                (fragment.findCachedViewById(R.id.iv_english_switch) as SegmentTabLayout).visibility = View.GONE
                (fragment.findCachedViewById(R.id.selectView) as ImageView).setImageResource(R.drawable.ic_add_white_24dp)
                fragment.showTip(fragment.getString(R.string.ocr_2_lock), false)
                (fragment.findCachedViewById(R.id.tv_target) as TextView).visibility = View.VISIBLE
                (fragment.findCachedViewById(R.id.iv_back) as ImageView).visibility = View.GONE
                return true
            }
            // Only ACTION_UP ends the press here, and any other action returns false, leaving the
            // event unconsumed.
            MotionEvent.ACTION_UP -> {
                fragment.onPressEnd()
                return true
            }
        }
        return false
    }

}
