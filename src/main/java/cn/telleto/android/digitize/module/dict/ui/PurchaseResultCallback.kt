/*
 * Handles a purchase result: after a successful payment it asks the hosting WordPagesActivity to
 * search the fragment's current uwid again, and it records a flag in Prefs.
 */
package cn.telleto.android.digitize.module.dict.ui

import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import welderex.hub.Prefs

internal class PurchaseResultCallback(
    private val fragment: WordPageFragment
) : (AppPurchaseResultInfo) -> Unit {
    override fun invoke(purchaseResultInfo: AppPurchaseResultInfo) {
        if (purchaseResultInfo.payStatus) {
            val activity = fragment.getActivity()
            if (activity is WordPagesActivity) {
                activity.searchByUwid(fragment.uwid)
            }
            // The flag is written after any successful payment, even when the host is not a
            // WordPagesActivity.
            Prefs.put("082", true)
        }
    }
}
