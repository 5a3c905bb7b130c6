/*
 * Dialog fragment that shows the reading hint layout; tapping its okay button writes true to a
 * persisted boolean flag and then closes the dialog.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.databinding.LayoutDialogReadingFirstBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.PreferenceProperty
import cn.telleto.android.digitize.utils.onClick

class ReadingFirstHintDialogFragment :
    BaseVmDbDialogFragment<BaseViewModel, LayoutDialogReadingFirstBinding>() {
    /**
     * Persisted through PreferenceProperty under key "143" with default false; the okay handler
     * below is the only place in this file that writes it.
     */
    var hintShow by PreferenceProperty("143", false)

    override fun getLayoutRes(): Int {
        return R.layout.layout_dialog_reading_first
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    override fun initViews() {}
    override fun initData() {}
    override fun initObservers() {
        onClick(binding.btnReadingOkay) {
            hintShow = true
            dismiss()
        }
    }
}
