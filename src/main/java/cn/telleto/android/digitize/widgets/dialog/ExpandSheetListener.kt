/*
 * Expands the new-feature bottom sheet fully once, on its first global layout. The cast relies on
 * the dialog and its design_bottom_sheet container existing at that moment.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.auth.R

internal class ExpandSheetListener(
    private val view: ComposeView,
    private val bottom: DialogNewFeatureBottom,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first keeps later layouts from re-expanding a sheet the user has
        // dragged.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val dialog = bottom.dialog as BottomSheetDialog?
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
