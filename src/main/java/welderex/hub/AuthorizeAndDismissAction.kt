/*
 * Closes the purchase dialog, then rechecks membership authorization and reloads the PDF viewer's
 * data only when that check now passes.
 */
package welderex.hub

import cn.telleto.android.digitize.module.pdf.PdfViewerActivity
import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

class AuthorizeAndDismissAction(
    private val dialog: DialogPurchase?,
    private val activity: PdfViewerActivity
) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss();
        
        // Stored on the activity before the branch, so the flag is updated even when the check
        // fails.
        activity.isAuthorized = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant)
        
        if (activity.isAuthorized) {
            activity.loadData(false, false, true)
        }
    }
}
