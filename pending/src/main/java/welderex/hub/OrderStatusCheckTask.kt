/*
 * Checks one order's status and reports back to a JavaScript callback on the host. When the query
 * succeeds and the status has reached PENDING_ORDER, it authorizes the order's member grant and
 * sends JSON with uid, orderId, a contact value and, when authorized with a positive expiry,
 * vip_valid_date. A lower or missing status posts OrderStatusCallbackRunnable with 1 to the
 * activity's UI thread. A failed query shows its message as a toast and posts
 * OrderStatusErrorRunnable with 0. Without an activity, both cases only log.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.shop.pojo.OrderState
import org.json.JSONObject

class OrderStatusCheckTask(
	private val host: OrderHost,
	private val orderId: String,
	private val jsCallbackName: String
) : () -> Unit {

	override fun invoke() {
		val result = ShopOrderApi.queryOrderStatus(orderId)
		if (result.isSuccess) {
			val order = result.list?.firstOrNull()
			val status = order?.status ?: -1
			if (status >= OrderState.PENDING_ORDER.status) {
				val grant = order!!.membergrant
				val authorized = WelderexAppRequestApi.auth(grant)

				val json = JSONObject()
				json.put("uid", WelderexAppAccountApi.currentLoginUserUid)
				if (authorized) {
					val orderInfo = WelderexAppAuthApi.getOrderInfo(grant)
					if (WelderexAppAuthApi.isAuthorize(orderInfo)) {
						val validDate =
							if ((orderInfo?.ettl ?: 0L) > 0L)
								// ettl is scaled by 1000 before formatting as yyyy-MM-dd.
								WelderexAppEnvApi.getDateFormat(orderInfo!!.ettl * 1000, "yyyy-MM-dd")
							else ""
						if (validDate.isNotEmpty()) {
							json.put("vip_valid_date", validDate)
						}
					}
				}

				json.put("orderId", orderId)
				// mob falls back from mobile to email to username, then to an empty string.
				json.put("mob",
					WelderexAppAccountApi.loginUserInfo?.mobile
						?: WelderexAppAccountApi.loginUserInfo?.email
						?: WelderexAppAccountApi.loginUserInfo?.username ?: "")
				host.callJsMethod(jsCallbackName, json)
			} else {
				val activity = host.activity
				if (activity == null) {
					LogHelper.log("[ms] orderStatusCheck() failed orderId=", orderId, " context is nulll", WelderexLogApi)
				} else {
					activity.runOnUiThread(OrderStatusCallbackRunnable(host, orderId, 1, jsCallbackName))
				}
			}
		} else {
			WelderexAppUiApi.showToast(result.msg)
			val activity = host.activity
			if (activity == null) {
				LogHelper.log("[ms] orderStatusCheck() failed orderId=", orderId, " context is nulll", WelderexLogApi)
			} else {
				activity.runOnUiThread(OrderStatusErrorRunnable(host, orderId, 0, jsCallbackName))
			}
		}
	}
}
