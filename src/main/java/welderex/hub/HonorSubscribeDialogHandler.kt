/*
 * Dismisses the dialog it receives, if there is one, then opens the Honor subscription screen for
 * the product id in the application's current activity. A null dialog skips the dismissal, but the
 * subscription screen still opens.
 */
package welderex.hub

import android.content.DialogInterface
import com.welderex.framework.base.AppBaseApplication
import com.welderex.plugin.honor.honorapi.HonorIapRequestHelper
import com.welderex.plugin.honor.honorapi.HonorPurchaseProductInfo

class HonorSubscribeDialogHandler(private val productInfo: HonorPurchaseProductInfo) :
    Function1<DialogInterface?, Unit> {

    override fun invoke(dlg: DialogInterface?) {
        dlg?.dismiss()
        HonorIapRequestHelper.showSubscription(
            AppBaseApplication.instance.currentActivity,
            productInfo.productId
        )
    }
}
