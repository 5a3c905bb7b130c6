/*
 * Sets the fragment dialog window's dim amount and reassigns the attributes so the window applies
 * them; does nothing without a dialog or window.
 */
package welderex.hub

import com.welderex.framework.base.AppBaseDialogFragment

class DialogDimAmountUpdater(
    private val fragment: AppBaseDialogFragment,
    private val dimAmount: Float
) {
    fun update() {
        fragment.dialog?.window?.attributes?.apply {
            this.dimAmount = this@DialogDimAmountUpdater.dimAmount
            fragment.dialog?.window?.attributes = this
        }
    }
}
