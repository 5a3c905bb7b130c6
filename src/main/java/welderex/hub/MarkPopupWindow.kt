/*
 * Shows a transparent, focusable popup with label, master and delete options and reports each
 * click through a callback. onClick dismisses the popup first and then calls the callback that
 * matches the clicked view's id. A callback left null is skipped.
 */
package welderex.hub

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.databinding.CollectionSubstanceItemLibSettingBinding

/**
 * 标记弹窗
 */
class MarkPopupWindow(val context: Context) : PopupWindow(context), View.OnClickListener {
    var markTag: String? = null// 单词uwid tag值
    var onDeleteRequested: ((String?) -> Unit)? = null
    var onLabelMarked: ((Boolean) -> Unit)? = null
    var onMasterMarked: ((Int) -> Unit)? = null
    val binding: CollectionSubstanceItemLibSettingBinding =
        CollectionSubstanceItemLibSettingBinding.inflate(
            LayoutInflater.from(
                context
            ), null, false
        )

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.collect_label_ll -> {
                dismiss()
                // Passes true when the label text currently equals the mark_position string.
                onLabelMarked?.invoke((binding.collectLabelText.text == context.getString(R.string.mark_position)))
            }
            R.id.collect_master_ll -> {
                dismiss()
                // Passes 4 when the master text equals the mark_master string, and 1 otherwise.
                onMasterMarked?.invoke((if (binding.collectMasterText.text == context.getString(R.string.mark_master)) 4 else 1))
            }
            R.id.collect_delete_ll -> {
                dismiss()
                onDeleteRequested?.invoke(markTag)
            }
        }
    }
    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable with a background set lets a tap outside the popup
        // dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        update()
    }
}
