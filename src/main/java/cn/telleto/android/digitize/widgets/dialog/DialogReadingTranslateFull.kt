/*
 * Shows the full translation popup layout, with empty view and data setup and a null size triple.
 * When arguments are present, onCreate reads the translated and original text and loads a font
 * asset chosen by the language argument, all before calling super.onCreate.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.DictResourceCache

@StabilityInferred(parameters = 0)
class DialogReadingTranslateFull : BaseDialogFragment() {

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
        return R.layout.layout_reading_translate_full_popup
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
        if (arguments != null) {
            arguments?.let { bundle ->
                bundle.getString("bundle_translate_text")
                bundle.getString("bundle_original_text")
                val bundleLanguage = bundle.getString("bundle_language") ?: ""
                // Only the exact value "cn" loads the wys_lwddgjyycd font. A missing key becomes
                // an empty string and, like any other value, loads regular.ttf.
                if (bundleLanguage == "cn") {
                    DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf")
                } else {
                    DictResourceCache.loadAssetFont("font/regular.ttf")
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

}
