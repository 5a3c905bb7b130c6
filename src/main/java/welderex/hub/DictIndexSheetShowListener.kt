/*
 * When the dictionary index bottom sheet is shown, makes its sheet container transparent and
 * attaches a bottom-sheet callback to its behavior.
 */
package welderex.hub

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cn.telleto.android.digitize.module.dict.ui.DictIndexBottomSheetDialogFragment
import cn.telleto.android.digitize.module.dict.ui.SuggestionBottomSheetDialogFragment
import com.mobile.auth.R

class DictIndexSheetShowListener(private val fragment: DictIndexBottomSheetDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Reads the fragment's dialog rather than the listener argument; it must be a
        // BottomSheetDialog for the cast to succeed.
        val d = fragment.dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<View?>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        // The design_bottom_sheet view must exist, since the non-null assertion throws when it is
        // missing.
        BottomSheetBehavior
            .from(bottomSheet!!)
            .addBottomSheetCallback(SuggestionBottomSheetDialogFragment.EmptyBottomSheetCallback())
    }
}
