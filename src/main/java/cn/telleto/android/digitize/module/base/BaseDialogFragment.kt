/*
 * Base dialog fragment with shared helpers: a no-op initData, opening the word detail screen,
 * resolving colors and sizing the dialog window. applyDialogLayout works on the window of the
 * dialog, so it only has an effect once that dialog exists.
 */
package cn.telleto.android.digitize.module.base

import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import com.welderex.framework.base.AppBaseDialogFragment

abstract class BaseDialogFragment : AppBaseDialogFragment() {

    /** Does nothing by default; dialogs that load data override it. */
    override fun initData() {}

    /**
     * 打开单词详情在这个页面
     */
    fun openWordDetail(extraInfo: WordExtraInfo) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while the fragment is added.
        val intent = Intent(requireContext(), WordSearchV5Activity::class.java).apply {
            putExtra("extra_data", extraInfo)
            putExtra("detail_type", "detail_type_index")
        }
        startActivity(intent)
    }
    /**
     * compat getColor
     */
    fun getColorCompat(resId: Int): Int =
        ContextCompat.getColor(context ?: BaseApplication.getInstance(), resId)

    /**
     * 设置Dialog根布局的位置、宽高、背景色这些
     * @param params Triple<Int, Int, Float>：width、height、背景色深度
     */
    fun applyDialogLayout(params: Triple<Int,Int,Float>?){
        // A null dialog or window skips everything. For example, Triple(600, WRAP_CONTENT, 0.5f)
        // gives a centered window 600 px wide, as tall as its content, with half dimming; null
        // gives full width, content height and 0.7 dimming.
        dialog?.window?.apply {
            val wlp = attributes
            wlp.gravity = Gravity.CENTER
            if (params == null) {
                wlp.width = LinearLayout.LayoutParams.MATCH_PARENT
                wlp.height = LinearLayout.LayoutParams.WRAP_CONTENT
                wlp.dimAmount = 0.7f
            } else {
                wlp.width = params.first
                wlp.height = params.second
                wlp.dimAmount = params.third
            }
            // The window applies the changes only when the attributes are assigned back, so edits
            // to wlp alone have no effect.
            attributes = wlp
        }

    }
}
