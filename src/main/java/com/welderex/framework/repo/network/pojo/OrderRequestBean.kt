package com.welderex.framework.repo.network.pojo

import org.json.JSONObject

/**
 * Answer of an order request: the order id and, for states 1 and 4, the whole order data the
 * payment channel needs.
 */
class OrderRequestBean : AppBaseRequestBean() {
    var orderId: String? = null
    var orderData: JSONObject? = null
}
