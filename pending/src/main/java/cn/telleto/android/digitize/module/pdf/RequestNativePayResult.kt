/*
 * Handles a purchase result: when payStatus is true, it logs the success and posts a
 * ViewActionRunnable built from the interface and 16 to the web view.
 */
package cn.telleto.android.digitize.module.pdf

import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import com.welderex.log.api.WelderexLogApi

import welderex.hub.LogTags
import welderex.hub.ViewActionRunnable

internal class RequestNativePayResult(private val pji: PdfJsInterface)
    : (AppPurchaseResultInfo) -> Unit {
    override fun invoke(purchaseResultInfo: AppPurchaseResultInfo) {
        if (purchaseResultInfo.payStatus) {
            WelderexLogApi.error(LogTags.tag(), "onPaySuccess()")
            // Nothing is posted when webView is null, and a false payStatus skips both steps.
            pji.webView?.post(ViewActionRunnable(pji, 16))
        }
    }
}
