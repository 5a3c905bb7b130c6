/*
 * Small dialog of radio buttons for choosing a sort code. initView colors the button that matches
 * the current sortType. onCheckedChanged maps the checked button id to a code from 10010 to 10016,
 * stores it in sortType and closes the dialog. The window sits at the top-left, shifted down by
 * the yOffset read from arguments in onCreate.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.LongPreferenceDelegate

class DialogCollectionSort :
    BaseDialogFragment(),
    RadioGroup.OnCheckedChangeListener {

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Delegated to the "048_1" key with default 10012, so when nothing else is stored the
     * sort_by_time_near button is the one highlighted.
     */
    private var sortType: Int by LongPreferenceDelegate("048_1", 10012)
    private var englishSortType: Int by LongPreferenceDelegate("048_1", 10012)
    /**
     * Set from arguments in onCreate, and 0 when the key is absent. Without arguments it stays
     * null unless the caller sets it, and onActivityCreated then throws at yOffset!!.
     */
    var yOffset: Int? = null

    override fun getLayoutId(): Int =
        R.layout.dialog_collection_sort_layout

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    /**
     * The listener is attached before anything is checked, and initView only changes text color,
     * so opening the dialog fires no selection callback. A sortType outside 10010 to 10016
     * highlights nothing.
     */
    override fun initView() {
        (getCachedView(R.id.scb_sort_group) as RadioGroup).setOnCheckedChangeListener(this)
        // 选中后改变颜色
        when (sortType) {
            10010 -> {
                (getCachedView(R.id.sort_by_pinyin_A_to_Z) as RadioButton)
                    .setTextColor(getColorCompat(R.color.theme_color))
            }
            10011 -> {
                (getCachedView(R.id.sort_by_pinyin_Z_to_A) as RadioButton)
                    .setTextColor(getColorCompat(R.color.theme_color))
            }
            10012 -> {
                (getCachedView(R.id.sort_by_time_near) as RadioButton)
                    .setTextColor(getColorCompat(R.color.theme_color))
            }
            10013 -> {
                (getCachedView(R.id.sort_by_time_distant) as RadioButton)
                    .setTextColor(getColorCompat(R.color.theme_color))
            }
            10014 -> {
                (getCachedView(R.id.sort_by_familiar_up) as RadioButton)
                    .setTextColor(getColorCompat(R.color.theme_color))
            }
            10015 -> {
                (getCachedView(R.id.sort_by_familiar_down) as RadioButton)
                    .setTextColor(getColorCompat(R.color.theme_color))
            }
            10016 -> {
                (getCachedView(R.id.sort_by_random) as RadioButton)
                    .setTextColor(getColorCompat(R.color.theme_color))
            }
        }
    }

    override fun initData() {
        // 数据初始化在 onCreate 中完成
    }

    /**
     * No dimming and wrap-content size; only y comes from yOffset, and x keeps the window's own
     * value.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.ui_style_anim_dialog_fragment)
            val params = attributes
            params.gravity = Gravity.TOP or Gravity.LEFT
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.0f
            params.y = yOffset!!
            attributes = params
        }
    }

    /**
     * Arguments are read before super.onCreate runs; a caller-set yOffset is overwritten whenever
     * arguments exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 从 arguments 获取参数
        arguments?.let {
            val xOffset = it.getInt("xOffset", 0)
            yOffset = it.getInt("yOffset", 0)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val radioGroup = group?.findViewById<RadioButton>(checkedId)
        // For example, checking sort_by_time_distant stores 10013 and dismisses, and the next
        // initView colors that button. An unknown id writes the current value back unchanged.
        sortType = when (checkedId) {
            R.id.sort_by_pinyin_A_to_Z -> 10010
            R.id.sort_by_pinyin_Z_to_A -> 10011
            R.id.sort_by_time_near -> 10012
            R.id.sort_by_time_distant -> 10013
            R.id.sort_by_familiar_up -> 10014
            R.id.sort_by_familiar_down -> 10015
            R.id.sort_by_random -> 10016
            else -> sortType
        }
        dismiss()
    }

    /**
     * Lazy lookup: if the fragment view is null or the id is not found, it returns null and caches
     * nothing.
     */
    private fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }
}
