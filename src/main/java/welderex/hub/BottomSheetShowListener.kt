/*
 * When the dialog is shown, adjusts the owner's bottom sheet. The sheet background becomes
 * transparent and a callback is attached. Peek height and layout height are both set to the screen
 * height minus the dpToPx value for 56, and dragging is turned off.
 */
package welderex.hub

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import cn.telleto.android.digitize.module.dict.ui.SuggestionBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.auth.R

class BottomSheetShowListener(
    val owner: androidx.fragment.app.DialogFragment,
    val kind: Int = 0
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The owner's dialog is read here, not the dialog argument, and it must be a
        // BottomSheetDialog or the cast throws.
        val d = owner.dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)

        // The design_bottom_sheet view must exist here, because the non-null assertion throws
        // otherwise.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.addBottomSheetCallback(SuggestionBottomSheetDialogFragment.EmptyBottomSheetCallback())

        // 设置peek height为屏幕高度减去56dp
        val screenHeight = owner.requireContext().resources.displayMetrics.heightPixels
        val topBarHeight = DensityUtil.dpToPx(owner.requireContext(), 56f)
        // For example, a 2400-pixel-high screen with dpToPx returning 168 gives a peek height of
        // 2232.
        behavior.peekHeight = screenHeight - topBarHeight

        // 禁用sheet的拖动
        behavior.isDraggable = false

        val layoutParams = bottomSheet.layoutParams
        layoutParams?.let {
            // 高度 = 屏幕高度 - 56dp
            val topBarHeight = DensityUtil.dpToPx(owner.requireContext(), 56f)
            // The layout height matches the peek height, so the collapsed sheet shows its full
            // height.
            it.height = owner.requireContext().resources.displayMetrics.heightPixels - topBarHeight
        }
    }
}
