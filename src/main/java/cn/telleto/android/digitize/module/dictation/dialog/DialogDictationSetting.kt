/*
 * Shows a bottom-anchored dialog where the user picks the dictation interval, play count, play
 * order and whether definitions are shown. When it opens, initData reads the four stored
 * preference values and passes each, as a string, to its select method. That method restyles the
 * matching option views and caches the parsed number in a nullable field. Option clicks send their
 * view tag through the same path. Only the confirm button copies the cached non-null values back
 * into the preferences; the close button leaves them unchanged.
 */
package cn.telleto.android.digitize.module.dictation.dialog

import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.databinding.LayoutDialogDictationSettingBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.PreferenceProperty

/**
 * 听写配置弹窗
 */
class DialogDictationSetting :
    BaseVmDbDialogFragment<BaseViewModel, LayoutDialogDictationSettingBinding>() {

    /**
     * These hold the pending choices; each stays null until its select method runs, and confirm
     * writes back only the ones that are set.
     */
    var timeInterval: Int? = null
    var playCount: Int? = null
    var playOrder: Int? = null
    var defineShow: Int? = null

    companion object {
        private val TAG by lazy { "DialogDictationSetting" }
    }

    /**
     * These are delegated to PreferenceProperty with a key and a fallback value, such as 2 plays
     * or interval 3; the dialog reads them in initData and assigns them only on confirm.
     */
    private var configPlayNumSp: Int by PreferenceProperty("dictation_config_play_num", 2)
    private var configPlayTimeSp: Int by PreferenceProperty("dictation_config_play_time", 3)
    private var configPlayOrderSp: Int by PreferenceProperty("dictation_config_play_order", 1)
    private var configDefineShowSp: Int by PreferenceProperty("dictation_config_define_show", 0)

    fun getWindowAttributes(): Triple<Int, Int, Float>? {
        return null
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_dialog_dictation_setting
    }

    fun getDataBindingLayoutRes(): Int {
        return R.layout.layout_dialog_dictation_setting
    }

    override fun initViews() {
    }

    override fun initData() {
        // The dialog is nullable, so this does nothing when no dialog exists.
        dialog?.window?.setGravity(Gravity.BOTTOM)

        // Stored values are turned into strings so they compare with the view tags; a stored
        // interval of 3 highlights the option whose tag is "3".
        selectTimeInterval(configPlayTimeSp.toString())
        selectPlayCount(configPlayNumSp.toString())
        selectPlayOrder(configPlayOrderSp.toString())
        selectDefineShow(configDefineShowSp.toString())
    }

    override fun bindView() {
        getBinding().tvTimeInterval3.setOnClickListener {
            // Each option's tag carries its value, and it must parse as an Int, or the select
            // method throws after restyling.
            selectTimeInterval(it.tag.toString())
        }

        getBinding().tvTimeInterval5.setOnClickListener {
            selectTimeInterval(it.tag.toString())
        }

        getBinding().tvTimeInterval10.setOnClickListener {
            selectTimeInterval(it.tag.toString())
        }

        getBinding().tvTimeInterval15.setOnClickListener {
            selectTimeInterval(it.tag.toString())
        }

        getBinding().tvPlayCount1.setOnClickListener {
            selectPlayCount(it.tag.toString())
        }

        getBinding().tvPlayCount2.setOnClickListener {
            selectPlayCount(it.tag.toString())
        }

        getBinding().tvPlayCount3.setOnClickListener {
            selectPlayCount(it.tag.toString())
        }

        getBinding().tvPlayOrderRandom.setOnClickListener {
            selectPlayOrder(it.tag.toString())
        }

        getBinding().tvPlayOrderOrderly.setOnClickListener {
            selectPlayOrder(it.tag.toString())
        }

        getBinding().tvPlayDefineShow.setOnClickListener {
            selectDefineShow(it.tag.toString())
        }

        getBinding().tvPlayDefineHide.setOnClickListener {
            selectDefineShow(it.tag.toString())
        }

        getBinding().tvSure.setOnClickListener {
            // Only choices made through a select call are stored, and the cast unwraps the
            // nullable field.
            if (timeInterval!=null){
                configPlayTimeSp = timeInterval as Int
            }

            if (playCount!=null){
                configPlayNumSp = playCount as Int
            }

            if (playOrder!=null){
                configPlayOrderSp = playOrder as Int
            }

            if (defineShow!=null){
                configDefineShowSp = defineShow as Int
            }

            dismiss()
        }

        // Closing drops the cached choices without touching the preferences.
        getBinding().ivClose.setOnClickListener {
            dismiss()
        }

    }

    /**
     * All four interval options are restyled so that only the one whose tag matches looks
     * selected; then the value is parsed and cached.
     */
    fun selectTimeInterval(timeInterval: String) {
        updateOptionStyle(getBinding().tvTimeInterval3, timeInterval)
        updateOptionStyle(getBinding().tvTimeInterval5, timeInterval)
        updateOptionStyle(getBinding().tvTimeInterval10, timeInterval)
        updateOptionStyle(getBinding().tvTimeInterval15, timeInterval)

        this.timeInterval = timeInterval.toInt()
    }

    /**
     * The same pattern as selectTimeInterval, applied to the three play count options.
     */
    fun selectPlayCount(playCount: String) {
        updateOptionStyle(getBinding().tvPlayCount1, playCount)
        updateOptionStyle(getBinding().tvPlayCount2, playCount)
        updateOptionStyle(getBinding().tvPlayCount3, playCount)

        this.playCount = playCount.toInt()
    }

    /**
     * The same pattern, applied to the two play order options.
     */
    fun selectPlayOrder(playOrder: String) {
        updateOptionStyle(getBinding().tvPlayOrderRandom, playOrder)
        updateOptionStyle(getBinding().tvPlayOrderOrderly, playOrder)

        this.playOrder = playOrder.toInt()
    }

    /**
     * The same pattern, applied to the show and hide definition options.
     */
    fun selectDefineShow(defineShow: String) {
        updateOptionStyle(getBinding().tvPlayDefineShow, defineShow)
        updateOptionStyle(getBinding().tvPlayDefineHide, defineShow)

        this.defineShow = defineShow.toInt()
    }

    // 选项的 tag 与当前值相同时显示为选中样式
    fun updateOptionStyle(view: TextView, tag: String) {
        // This is a plain string equality on the tag: the match gets the selected background and
        // white text, and every other option gets the unselected background and colored text.
        view.setBackgroundResource(if (tag == view.tag.toString())
            R.drawable.btn_conor_shape_3aafff_25dp else R.drawable.btn_conor_shape_ebf7ff_25dp)

        view.setTextColor(if (tag == view.tag.toString()) getResColor(R.color.base_white) else getResColor(R.color.color_3aafff))
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    private fun getResColor(id: Int): Int = ContextCompat.getColor(requireContext(), id)

}
