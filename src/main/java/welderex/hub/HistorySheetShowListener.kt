/*
 * Listens for the history bottom sheet dialog being shown. It then makes the sheet container's
 * background transparent and attaches the fragment's sheet callback to the sheet's behavior.
 */
package welderex.hub

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import cn.telleto.android.digitize.module.dict.ui.HistoryBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.auth.R

class HistorySheetShowListener(
    private val fragment: HistoryBottomSheetDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // Casts the fragment's current dialog, so it must be a BottomSheetDialog by the time the
        // dialog is shown.
        val dialog = fragment.dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(
            R.id.design_bottom_sheet
        )
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(bottomSheet!!).addBottomSheetCallback(HistoryBottomSheetDialogFragment.SheetCallback())
    }
}
