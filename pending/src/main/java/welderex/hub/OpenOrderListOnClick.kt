/*
 * Dialog click action that opens the shop order list from the host activity, finishes that
 * activity, then dismisses the dialog when one is given.
 */
package welderex.hub

import android.content.DialogInterface
import com.welderex.shop.api.WelderexShopOrderModule

class OpenOrderListOnClick(private val owner: OrderDialogHost) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        WelderexShopOrderModule.openOrderList(owner.activity!!)
        owner.activity!!.finish()
        if (dialog != null) {
            dialog.dismiss()
        }
    }
}
