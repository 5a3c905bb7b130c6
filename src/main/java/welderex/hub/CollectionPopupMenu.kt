/*
 * Shows a drop-down menu of collection actions anchored under a text view, and each row forwards
 * to a caller-supplied callback. The constructor inflates the layout once and configures the
 * window. showMenu then shows it, sets row visibility from the mode and the app's atypeId,
 * reattaches the click listeners and, when limited, hides most rows. A click on any row runs its
 * callback, if one is set, and then dismisses the menu.
 */
package welderex.hub

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.welderex.collection.databinding.CollectionSubstanceItemLibManagerBinding
import com.welderex.framework.api.WelderexAppEnvApi

class CollectionPopupMenu(
    context: Context,
    val limited: Boolean
) : PopupWindow(context) {

    lateinit var binding: CollectionSubstanceItemLibManagerBinding
    /**
     * Each callback is read when its row is clicked, not when showMenu runs, so it may be assigned
     * or replaced after the menu is shown; a null callback turns the click into a plain dismiss.
     */
    var onSort: (()-> Unit)? = null
    var onExport: (()-> Unit)? = null
    var onDelete: (()-> Unit)? = null
    var onMove: (()-> Unit)? = null
    /**
     * onToggle is shared by two rows, which pass false and true respectively.
     */
    var onToggle: ((Boolean)-> Unit)? = null
    var onRename: (()-> Unit)? = null

    init {
        // 设置layout的布局
        binding = CollectionSubstanceItemLibManagerBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        contentView = binding.root//  找到contentView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets a tap outside the window dismiss it; the
        // transparent background keeps the layout's own look.
        isFocusable = true// 获得焦点
        isOutsideTouchable = true// 设置PopupWindow外部区域是否可触摸
        //背景透明
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // update applies the size and touch settings made above to the window.
        update()
    }

    /**
     * Show/hide is hidden for atypeId 10034 in mode 1; import appears only for 8027 in mode 1;
     * QR scan only for 8027. Listeners are set again on every call.
     */
    fun showMenu(mode: Int, view: TextView) {
        showAsDropDown(view)
        // 控制显示隐藏
        if (WelderexAppEnvApi.atypeId == 10034 && mode == 1) {
            binding.collectSettingShowLl.visibility = View.GONE
        } else {
            binding.collectSettingShowLl.visibility = View.VISIBLE
        }

        if (mode == 1 && WelderexAppEnvApi.atypeId == 8027) {
            binding.collectSettingImportLl.visibility = View.VISIBLE
        } else {
            binding.collectSettingImportLl.visibility = View.GONE
        }

        // QR scan visibility depends only on atypeId, so mode has no effect on it.
        if (WelderexAppEnvApi.atypeId == 8027) {
            binding.collectSettingQrscanLl.visibility = View.VISIBLE
        } else {
            binding.collectSettingQrscanLl.visibility = View.GONE
        }

        // 导入
        binding.collectSettingImportLl.setOnClickListener {
            this.onSort?.invoke()
            dismiss()
        }
        // 移动
        binding.collectSettingMoveLl.setOnClickListener {
            onToggle?.invoke(false)
            dismiss()
        }
        // 扫码
        binding.collectSettingQrscanLl.setOnClickListener {
            onDelete?.invoke()
            dismiss()
        }
        // 显示/隐藏
        binding.collectSettingShowLl.setOnClickListener {
            onMove?.invoke()
            dismiss()
        }
        // 复制
        binding.collectSettingCopyLl.setOnClickListener {
            onToggle?.invoke(true)
            dismiss()
        }
        // 排序
        binding.collectSettingSortLl.setOnClickListener {
            onExport?.invoke()
            dismiss()
        }
        // 删除
        binding.collectSettingDeleteLl.setOnClickListener {
            onRename?.invoke()
            dismiss()
        }

        // Runs last, so it overrides the show/hide visibility set above; import and QR scan keep
        // their earlier state.
        if (limited) {
            // 隐藏部分操作
            binding.collectSettingShowLl.visibility = View.GONE// 显示/隐藏
            binding.collectSettingCopyLl.visibility = View.GONE// 复制
            binding.collectSettingSortLl.visibility = View.GONE// 排序
            binding.collectSettingMoveLl.visibility = View.GONE// 移动
            binding.collectSettingDeleteLl.visibility = View.GONE// 删除
        }
    }
}
