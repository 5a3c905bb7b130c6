package com.welderex.framework.repo.network.pojo

/**
 * Answer of a purchase-receipt notification to the pay server (state 8: receipt accepted).
 */
class PayReceiptNotifyBean : AppBaseRequestBean() {
    var orderId: String? = null
    var grant: String? = null
}
