package welderex.hub

import android.view.View

/**
 * Mode 0 sorts, 1 shows, 2 deletes and any other value moves; each calls its listener if one is
 * set, then always dismisses the sheet.
 */
class DialogButtonClickListener(private val sheet: CollectSettingPopup, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                sheet.sortListener?.invoke()
                sheet.dismiss()
            }


            1 -> {
                sheet.showListener?.invoke()
                sheet.dismiss()
            }


            2 -> {
                sheet.deleteListener?.invoke()
                sheet.dismiss()
            }


            else -> {
                sheet.moveListener?.invoke()
                sheet.dismiss()
            }
        }
    }
}
