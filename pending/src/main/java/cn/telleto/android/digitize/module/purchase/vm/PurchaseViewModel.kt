/*
 * Holds the LiveData state for a purchase screen and the limited-offer countdown.
 * loadPurchaseInfo2 fetches a fixed coupon and publishes it. It also publishes a combined name and
 * message string, logs the nid, then runs loadPurchaseInfoWork on the IO dispatcher.
 * LimitedPurchaseTimer reads couponBean and countDownTimer and writes countdownText. onCleared
 * cancels the timer so it stops posting after the screen is gone.
 */
package cn.telleto.android.digitize.module.purchase.vm

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.repo.network.pojo.GenCouponBean
import com.welderex.framework.repo.operation.api.CouponOperationApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.push.api.PushApiHolder
import welderex.hub.OperationConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PurchaseViewModel : BaseViewModel() {
    val isLoading = MutableLiveData(true)
    val isRefreshing = MutableLiveData(true)
    val errorMessage = MutableLiveData<String?>()
    val isVip = MutableLiveData(false)
    val title = MutableLiveData("")
    val subtitle = MutableLiveData("")
    /**
     * LimitedPurchaseTimer reads this on every tick and posts nothing while it is null.
     */
    var couponBean: GenCouponBean? = null
    val countdownText = MutableLiveData("")
    val progress = MutableLiveData(0)
    val progressMax = MutableLiveData(0)
    val orderInfo = MutableLiveData<Any>()
    val orderStatus = MutableLiveData<Any>()
    val isFavorite = MutableLiveData(false)
    val isSubscribed = MutableLiveData(false)
    val isPurchased = MutableLiveData(false)
    val priceText = MutableLiveData("")
    val originalPriceText = MutableLiveData("")
    val selectedCoupon = MutableLiveData<Any?>(null)
    val highlightColor = MutableLiveData(Color.parseColor("#FF7A00"))
    val discountPercent = MutableLiveData(0)
    val discountText = MutableLiveData("")
    val isLimitedOffer = MutableLiveData(false)
    val purchaseResult = MutableLiveData<Any>()
    val couponLiveData = MutableLiveData<GenCouponBean?>()
    val purchaseInfoText = MutableLiveData("")
    /**
     * The timer calls this field's onFinish when the remaining seconds reach zero.
     */
    var countDownTimer: LimitedPurchaseTimer? = null

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }

    suspend fun loadPurchaseInfo2() {
        PushApiHolder.lazyInstance
        val couponOperationApi = OperationConstants.operationRegistry
        couponBean = couponOperationApi.javaClass.let {
            CouponOperationApi.getCouponBean("2054914")
        }
        // LiveData.value must be set on the main thread, so this function must be called from
        // there, before the IO switch below.
        couponLiveData.value = couponBean
        // A null bean or null fields become blank parts. For example, both null gives a single
        // space.
        purchaseInfoText.value = "${couponLiveData.value?.couponname ?: ""} ${couponLiveData.value?.purchasemsg ?: ""}"
        WelderexLogApi.nLog("loadPurchaseInfo() nid=${couponBean?.nid}")
        // The suspend function returns only after loadPurchaseInfoWork completes off the main
        // thread.
        withContext(Dispatchers.IO) {
            loadPurchaseInfoWork(this@PurchaseViewModel)
        }
    }
}
