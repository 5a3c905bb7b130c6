package cn.telleto.android.digitize.module.home.fragment

import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo

/**
 * Invokes the completion callback when a purchase result arrives.
 */
class PurchaseResultCallback(private val onSuccess: (() -> Unit)?) : (AppPurchaseResultInfo) -> Unit {
    override fun invoke(result: AppPurchaseResultInfo) {
        // Any result, whatever its content, runs the callback when one is set.
        onSuccess?.invoke()
    }
}
