// The lesson module's purchase-dialog hook: the host shows its purchase dialog for a grant; unset, nothing is shown.
package welderex.hub;

import kotlin.jvm.functions.Function0;

public interface PurchaseDialogHandler {
    /** Shows the purchase dialog: grant, dialog code, VIP grant, single buy, then onDismiss when it closes. */
    void invoke(String grant, Integer dialogCode, Boolean vipGrant, Boolean singleBuy, Function0 onDismiss);
}
