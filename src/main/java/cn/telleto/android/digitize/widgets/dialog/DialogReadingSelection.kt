/*
 * Provides the long-press popup on reading text, with sentence, paragraph, copy, search and
 * question actions plus four highlight colors and a remove-color button. initView registers this
 * fragment as the click listener for each of those views, and onClick dispatches on the view id.
 * onActivityCreated turns the dialog window into a transparent, undimmed, non-focusable popup
 * anchored at the top-left, sized to its content.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

@StabilityInferred(parameters = 0)
class DialogReadingSelection : BaseDialogFragment(), View.OnClickListener {

    /**
     * 获取Dialog尺寸
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        // Returns null instead of a size triple; the window size is set in onActivityCreated.
        return null
    }

    /**
     * 返回布局资源ID
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_reading_longclick_popup
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // Set up click listeners
        getRootView().findViewById<TextView>(R.id.tv_read_pop_sentence).setOnClickListener(this)
        // Each of these ids must exist in the layout; a missing one makes setOnClickListener
        // throw.
        getRootView().findViewById<TextView>(R.id.tv_read_pop_para).setOnClickListener(this)
        getRootView().findViewById<TextView>(R.id.tv_read_pop_copy).setOnClickListener(this)
        getRootView().findViewById<TextView>(R.id.tv_read_pop_search).setOnClickListener(this)
        // Question button
        getRootView().findViewById<MaterialButton>(R.id.btn_read_pop_question).setOnClickListener(this)
        // Color buttons
        getRootView().findViewById<FloatingActionButton>(R.id.fab_read_pop_color_1).setOnClickListener(this)
        getRootView().findViewById<FloatingActionButton>(R.id.fab_read_pop_color_2).setOnClickListener(this)
        getRootView().findViewById<FloatingActionButton>(R.id.fab_read_pop_color_3).setOnClickListener(this)
        getRootView().findViewById<FloatingActionButton>(R.id.fab_read_pop_color_4).setOnClickListener(this)
        getRootView().findViewById<FloatingActionButton>(R.id.fab_read_pop_color_remove).setOnClickListener(this)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // No data needed
    }

    /**
     * 处理点击事件（各项暂无处理）
     */
    override fun onClick(v: View?) {
        // A null view returns at once, and ids not listed below fall to the else branch.
        val viewId = v?.id ?: return
        when (viewId) {
            R.id.tv_read_pop_sentence -> {}
            R.id.tv_read_pop_para -> {}
            R.id.tv_read_pop_translate_para -> {}
            R.id.tv_read_pop_copy -> {}
            R.id.tv_read_pop_search -> {}
            R.id.btn_read_pop_question -> {}
            R.id.fab_read_pop_color_1 -> {}
            R.id.fab_read_pop_color_2 -> {}
            R.id.fab_read_pop_color_3 -> {}
            R.id.fab_read_pop_color_4 -> {}
            R.id.fab_read_pop_color_remove -> {}
            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 在 onActivityCreated 中进行 Dialog 特定的设置
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after super so the dialog and its window exist. The dialog!! throws if the fragment
        // is not showing as a dialog.
        super.onActivityCreated(savedInstanceState)
        // 非模态、不变暗背景的 Dialog
        dialog!!.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.ui_style_anim_dialog_fragment)
            val params = window.attributes.apply {
                // The popup is anchored at the top-start corner with y set to 0.
                gravity = Gravity.TOP or Gravity.START
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // A dim amount of 0 leaves the content behind the popup undimmed.
                dimAmount = 0f
                y = 0
                // This assignment replaces all existing window flags with FLAG_NOT_FOCUSABLE
                // alone. As a result the popup takes no key or input-method focus, and touches
                // outside it reach the window behind.
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            }
            // The modified attributes are assigned back to the window so the changes take effect.
            window.attributes = params
        }

    }
}
