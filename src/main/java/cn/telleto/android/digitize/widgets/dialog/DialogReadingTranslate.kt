/*
 * Shows the reading translation popup layout, with empty view and data setup and a null size
 * triple. Before calling super.onCreate it reads the arguments, if any. These are yOffset and
 * xOffset (each defaulting to 0), isAbove (defaulting to false) and the "bundle_translate_text"
 * string.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@StabilityInferred(parameters = 0)
class DialogReadingTranslate : BaseDialogFragment() {

    /**
     * 获取Dialog尺寸
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    /**
     * 返回布局资源ID
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_reading_translate_popup
    }

    /**
     * 初始化视图
     */
    override fun initView() {
    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When there is no arguments bundle, reading is skipped entirely and only super.onCreate
        // runs.
        if (arguments != null) {
            arguments?.let { bundle ->
                bundle.getInt("yOffset", 0)
                bundle.getInt("xOffset", 0)
                bundle.getBoolean("isAbove", false)
                bundle.getString("bundle_translate_text")
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
}
