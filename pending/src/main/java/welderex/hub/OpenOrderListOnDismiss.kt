/*
 * Handles a dialog close by opening the shop order list from the dialog's activity, finishing that
 * activity and dismissing the dialog interface when one is given.
 */
package welderex.hub

import android.content.DialogInterface

import com.welderex.shop.api.WelderexShopOrderModule

class OpenOrderListOnDismiss(val dialog: OrderNoticeDialog) : (DialogInterface?) -> Unit {
    override fun invoke(dialogInterface: DialogInterface?) {
        WelderexShopOrderModule.openOrderList(dialog.activity!!)
        dialog.activity!!.finish()
        dialogInterface?.dismiss()
    }
}
