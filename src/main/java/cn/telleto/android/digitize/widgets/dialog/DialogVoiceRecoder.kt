/*
 * Shows a fixed-size voice recording dialog whose waveform view reports taps to the opener through
 * clickCallback. The dialog's width depends on the device type, and its height follows from that
 * width.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import android.widget.TextView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.widget.AppWaveformView
import com.welderex.framework.api.WelderexAppUiApi

class DialogVoiceRecoder: BaseDialogFragment(), View.OnClickListener {

    /**
     * While this is null, taps on the waveform do nothing.
     */
    var clickCallback:(()-> Unit)?=null
    override fun getDialogSize(): Triple<Int, Int, Float> {
        val screenWidth = resources.displayMetrics.widthPixels
        BaseApplication.getInstance()
        //平板取屏幕宽度的70%,其余取80%
        val finalWidth = (if (WelderexAppUiApi.isTabletDevice()){
            screenWidth * 70/100
        }else{
            screenWidth * 80/100
        }) //高度为宽度的2/3
        // On a 1080 px wide phone, the width is 1080*80/100 = 864 and the height is 864*2/3 = 576,
        // because integer division rounds down.
        return  Triple(finalWidth, finalWidth*2/3, 0.7f)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_recoder
    }

    override fun initView() {
        getRootView().findViewById<AppWaveformView>(R.id.waveform_view).setOnClickListener(this)
    }

    override fun initData() {
        // Hides this text each time the data is initialised.
        getRootView().findViewById<TextView>(R.id.tv_dialog_itfk).visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.waveform_view -> {
                clickCallback?.invoke()
            }

            else -> {}
        }
    }
}
