/*
 * Shows a radio group of six buttons and stores the chosen index, 0 to 5, under the delegated key
 * word_font_size_chn, then closes the dialog.
 */
package cn.telleto.android.digitize.widgets.dialog

import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.LongPreference
import kotlinx.android.synthetic.main.layout_dialog_font_setting.*

class DialogWordFontSizeSetting : BaseDialogFragment() {
    companion object {
        private val TAG by lazy { DialogWordFontSizeSetting::class.java.simpleName }
    }

    override fun getLayoutId() = R.layout.layout_dialog_font_setting

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    override fun initData() {

    }

    override fun initView() {
        //带汉字的字体设置
        var fontSize by LongPreference("word_font_size_chn", 2)
        val checked = when(fontSize){
            0 ->R.id.btn_0
            1 ->R.id.btn_1
            2 ->R.id.btn_2
            3 ->R.id.btn_3
            4 ->R.id.btn_4
            5 ->R.id.btn_5
            else -> R.id.btn_2
        }
        // check() runs before the listener is attached, so setting the first button writes nothing
        // back; a stored value outside 0 to 5 selects btn_2.
        radio_group.check(checked)
        // btn_2 and any unknown id fall to else and store 2.
        radio_group.setOnCheckedChangeListener { _, checkedId ->
            fontSize = when (checkedId) {
                R.id.btn_0 -> 0
                R.id.btn_1 -> 1
                R.id.btn_3 -> 3
                R.id.btn_4 -> 4
                R.id.btn_5 -> 5
                else -> 2
            }
            dismiss()
        }
    }
}
