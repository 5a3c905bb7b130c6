/*
 * Runs a one-shot action once the view has been laid out; mode chooses the action and target
 * supplies its object. Every branch removes this listener before acting, so later layout passes do
 * not repeat it. Modes 0 and 1 set the dialog's design_bottom_sheet to STATE_EXPANDED, taking the
 * dialog from a BaseVmDbBottomDialogFragment or a DialogNewFeatureBottom. Any other mode treats
 * the view as a SignaturePad and gives it target as its bitmap.
 */
package welderex.hub

import android.graphics.Bitmap
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView

import cn.telleto.android.digitize.module.base.BaseVmDbBottomDialogFragment
import cn.telleto.android.digitize.widgets.dialog.DialogNewFeatureBottom
import cn.telleto.android.digitize.widgets.signaturepad.views.SignaturePad

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.auth.R

class DeferredLayoutAction(
    @JvmField val view: View,
    @JvmField val mode: Int,
    @JvmField val target: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The casts of view and target must match the mode, or a ClassCastException is thrown.
        when (mode) {
            0 -> {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val fragment = target as BaseVmDbBottomDialogFragment<*, *>
                val dialog = fragment.dialog as BottomSheetDialog?
                val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // design_bottom_sheet is the Material FrameLayout that holds the sheet content,
                // and its behavior controls the expanded state.
                val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet as FrameLayout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            1 -> {
                run {
                    val composeView = view as ComposeView
                    composeView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val dialogNewFeatureBottom     = target as DialogNewFeatureBottom
                    // 获取 BottomSheetDialog
                    val dialog = dialogNewFeatureBottom.dialog as BottomSheetDialog?
                    val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)

                    // 获取 BottomSheetBehavior
                    val behavior = BottomSheetBehavior.from<View?>(bottomSheet as FrameLayout)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            else -> {
                val signaturePad = view as SignaturePad
                val observer = signaturePad.viewTreeObserver
                observer.removeOnGlobalLayoutListener(this)
                signaturePad.setSignatureBitmap(target as Bitmap?)
            }
        }
    }
}
