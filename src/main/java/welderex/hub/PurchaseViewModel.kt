/*
 * Backs a membership purchase page. loadPurchaseInfo2 reads the stored price table, the user's
 * order and authorization state and a limited-time coupon, then publishes titles, icons, price
 * strings and the chosen price option through LiveData fields the page observes. The load takes
 * one of three paths: an authorized order whose ettl is 0, a user holding an unlimited payment
 * cert, or the rest. Afterwards it applies the coupon to the chosen option. When a coupon with
 * time left applies to a user without a purchase, a timer rewrites priceInfo every second until it
 * ends, and onCleared cancels it.
 */
package welderex.hub

import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.GenCouponBean
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import com.welderex.pay.api.WelderexAppPayApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseViewModel : BaseViewModel() {
    val isLoading = MutableLiveData(true)
    val isBannerVisible = MutableLiveData(true)
    /**
     * The price option the page acts on; null when no option matched, and hasSubInfo then ends
     * false.
     */
    val selectedSubInfo = MutableLiveData<HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo?>()
    val isMember = MutableLiveData(false)
    val discountText = MutableLiveData("")
    val title = MutableLiveData("")
    val priceInfo = MutableLiveData("")
    val bookIconRes = MutableLiveData(0)
    val bannerSize = MutableLiveData(0)
    /**
     * Set to the selected option's priceText, taken as a whole number, minus the coupon price; see
     * the end of loadPurchaseInfo2.
     */
    val savedPrice = MutableLiveData<String?>()
    val priceText = MutableLiveData<String?>()
    val isAuthorized = MutableLiveData(false)
    val subtitle = MutableLiveData("")
    val membershipName = MutableLiveData("")
    /**
     * Null hides the status line; otherwise it is drawn in statusColor, which has one value for an
     * active expiry date and another for an order with status 3.
     */
    val statusText = MutableLiveData<String?>(null)
    /**
     * Starts with the same color used for an active expiry date.
     */
    val statusColor = MutableLiveData(Color.parseColor("#FF7A00"))
    val bannerIcon = MutableLiveData(0)
    val actionText = MutableLiveData("")
    val hasSubInfo = MutableLiveData(false)

    /** The pay page's account row and member-rights block are shown (set from the page's arguments). */
    val showAccountView = MutableLiveData<Boolean>()
    val showMemberRight = MutableLiveData<Boolean>()
    /** The floating buy button shows while the page's own button is scrolled away. */
    val showFloatingCommit = MutableLiveData<Boolean>()
    /** The pay ctype of QR payment; nothing in the tree gives its value, so QR payment is not offered. */
    val qrPayCtype: String? = null

    /**
     * Buys grant at money through the ctype pay channel (apptype is the quantity bought; cert is the
     * unlimited cert when unlimited, else the coupon cert); the result goes to callback.
     */
    fun startPayDirectly(
        activity: Activity?, money: String?, apptype: String?, grant: String?, ctype: String?,
        unlimited: Boolean?, cert: String?, callback: (AppPurchaseResultInfo) -> Unit
    ) {
        WelderexLogApi.nLog("startPayDirectly() grant=$grant ctype=$ctype unlimited=$unlimited")
        // The pay API takes grant and ctype before money and apptype, an order that differs from
        // this method's parameters.
        WelderexAppPayApi.startPay(activity, grant, ctype, money, apptype, callback)
    }

    // 限时优惠券的 LiveData
    val couponData = MutableLiveData<GenCouponBean?>()
    val couponText = MutableLiveData("")

    /**
     * Working copy of the coupon. The load sets it to null on the expired and unlimited-cert
     * paths, so the closing coupon step clears the option's coupon fields and shows the original
     * price.
     */
    private var coupon: GenCouponBean? = null
    /**
     * Only one countdown is kept: a reload cancels the previous one before starting another, and
     * onCleared cancels the last.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Must be called on the main thread, because couponData is set with value rather than
     * postValue before the work moves to the IO dispatcher.
     */
    suspend fun loadPurchaseInfo2() {
        // 获取限时优惠券
        coupon = PromotionHub.getLimitTimeCoupon("2054914")
        couponData.value = coupon
        // Reads the value just set; with no coupon, both parts are empty and the text is a single
        // space.
        couponText.value = "${couponData.value?.couponname ?: ""} ${couponData.value?.purchasemsg ?: ""}"
        
        WelderexLogApi.nLog("loadPurchaseInfo() nid=${coupon?.nid}")


        // Database and auth lookups run off the main thread, so every update inside uses postValue
        // and may reach observers after this function returns.
        withContext(Dispatchers.IO) {
            val membershipGrant = WelderexAppEnvApi.appMembershipGrant
            val priceInfo = ModuleInfoRepository.moduleInfoDb.loadModulePriceInfo(membershipGrant, gson)

            // Info icon
            bannerIcon.postValue(R.drawable.member_picture_banner_info)


            val app = BaseApplication.instance
            actionText.postValue(app.getString(R.string.vip_purchase_now))
            subtitle.postValue(app.getString(R.string.vip_purchase_to_get_rights))
            var selectedSub: HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo? = null

            val userPaymentUnlimitedCert = WelderexAppAuthApi.getUserPaymentUnlimitedCert()

            // The same id is passed to the coupon lookup above.
            val purchaseOrder = WelderexAppAuthApi.getOrderInfo("2054914")
            val isPurchased = WelderexAppAuthApi.isAuthorize(purchaseOrder, true)
            // isExpired needs both an authorized order and an ettl of exactly 0; on that path no
            // option is selected and the coupon is dropped.
            val isExpired = isPurchased && purchaseOrder?.ettl == 0L


            isAuthorized.postValue(isPurchased)

            if (isExpired) {
                isMember.postValue(false)
                bookIconRes.postValue(R.drawable.app_book_v7)
                bannerSize.postValue(WelderexAppUiApi.dip2px(81f))
                this@PurchaseViewModel.priceInfo.postValue("")
                title.postValue("")
                membershipName.postValue(app.getString(R.string.title_membership_name_v7))
                statusText.postValue(null)
                coupon = null
            } else if (userPaymentUnlimitedCert.isNotEmpty()) {
                // Picks the option whose unlimitedCert equals the user's. With no match,
                // selectedSub stays null and the title, price info and coupon step fall back to
                // empty values.
                selectedSub = priceInfo?.quantity_subs?.firstOrNull { it.unlimitedCert == userPaymentUnlimitedCert }
                // Check v5/v6 edition authorization
                val yearPurchaseStatus = WelderexAppAuthApi.isAuthorize("2054912", true)
                val v6PurchaseStatus = WelderexAppAuthApi.isAuthorize("2054913", true)

                if (yearPurchaseStatus || v6PurchaseStatus) {
                    subtitle.postValue(app.getString(R.string.vip_purchase_upgrade_to_v7))
                }
                // Check if VIP exists for displaying price tip and info
                isMember.postValue(yearPurchaseStatus || v6PurchaseStatus)

                // An option's own priceTip wins. Otherwise the text depends on the two other
                // authorizations, and the 2054913 check takes precedence over 2054912 when both
                // hold.
                val supplierText = selectedSub?.priceTip
                if (supplierText.isNullOrEmpty()) {
                    if (v6PurchaseStatus) {
                        discountText.postValue(app.getString(R.string.title_vip_exclusive_discount_v6))
                    } else if (yearPurchaseStatus) {
                        discountText.postValue(app.getString(R.string.title_vip_exclusive_discount_v5))
                    } else {
                        discountText.postValue(app.getString(R.string.title_vip_exclusive_discount))
                    }

                } else {
                    discountText.postValue(selectedSub!!.priceTip)
                }

                // Display book icon based on purchase status
                if (yearPurchaseStatus) {
                    bookIconRes.postValue(R.drawable.member_picture_banner_book_v5_v7)
                } else if (v6PurchaseStatus) {
                    bookIconRes.postValue(R.drawable.member_picture_banner_book_v6_v7)
                    bannerIcon.postValue(R.drawable.member_picture_banner_info_v6)
                } else {
                    bookIconRes.postValue(R.drawable.app_book_v7)
                }

                // Set banner size based on purchase status
                bannerSize.postValue(if (yearPurchaseStatus || v6PurchaseStatus) 0 else WelderexAppUiApi.dip2px(81f))


                val vipTitle = selectedSub?.title ?: selectedSub?.priceName
                title.postValue(vipTitle ?: "")

                val unlimitedCertLastTs = WelderexAppAuthApi.getUserUnlimitedCertLastTs()
                // The stored value is treated as seconds and multiplied by 1000 to give
                // getDateFormat milliseconds.
                val endDate = if (unlimitedCertLastTs.isNotEmpty() && unlimitedCertLastTs.length > 0) {
                    app.getString(R.string.experience_dead_line, WelderexAppEnvApi.getDateFormat(unlimitedCertLastTs.toLong() * 1000, "yyyy-MM-dd"))
                } else {
                    ""
                }

                // The option's priceInfo is followed directly by the deadline text with no
                // separator; either part may be empty.
                this@PurchaseViewModel.priceInfo.postValue(StringBuilder().apply {
                    append(selectedSub?.priceInfo ?: "")
                    append(endDate)
                }.toString())

                // Status is chosen in order: this order authorized, then either earlier
                // authorization, then an order with status 3. If none applies, statusText keeps
                // whatever value it already held.
                if (isPurchased) {
                    membershipName.postValue(app.getString(R.string.title_membership_name_v7))
                    val action = app.getString(R.string.vip_renewal_now)
                    actionText.postValue(action)

                    // ettl is treated as seconds; an ettl of 0 or a missing order gives no date,
                    // and the status line is hidden.
                    val endDate1 = if ((purchaseOrder?.ettl ?: 0L) > 0) WelderexAppEnvApi.getDateFormat(purchaseOrder!!.ettl * 1000, "yyyy-MM-dd") else null
                    if (endDate1 != null) {
                        statusText.postValue(app.getString(R.string.member_right_show_status_vip, endDate1))
                        statusColor.postValue(Color.parseColor("#FF7A00"))
                    } else {
                        statusText.postValue(null)
                    }
                } else if (yearPurchaseStatus || v6PurchaseStatus) {
                    statusText.postValue(null)

                    // Holding both earlier authorizations lists both names on separate lines.
                    if (yearPurchaseStatus && v6PurchaseStatus) {
                        membershipName.postValue(app.getString(R.string.title_membership_name_v6) + "\n" + app.getString(R.string.title_membership_name_v5))
                    } else if (v6PurchaseStatus) {
                        membershipName.postValue(app.getString(R.string.title_membership_name_v6))
                    } else {
                        membershipName.postValue(app.getString(R.string.title_membership_name_v5))
                    }
                } else if (purchaseOrder?.status == 3) {
                    val action = app.getString(R.string.vip_renewal_now)
                    actionText.postValue(action)
                    statusText.postValue(app.getString(R.string.vip_purchase_deadline_expired))
                    statusColor.postValue(Color.parseColor("#828892"))
                }
                // Dropping the coupon here means users with an unlimited cert get no coupon
                // pricing on the chosen option.
                coupon = null
            } else {
                if (isPurchased) {
                    // Both the purchased and the unpurchased cases in this branch select the first
                    // option whose payType is onetime.
                    selectedSub = priceInfo?.quantity_subs?.firstOrNull { it.payType == "onetime" }

                    membershipName.postValue(app.getString(R.string.title_membership_name_v7))
                    val action = app.getString(R.string.vip_renewal_now)
                    actionText.postValue(action)
                    bannerSize.postValue(WelderexAppUiApi.dip2px(81f))

                    val endDate1 = if ((purchaseOrder?.ettl ?: 0L) > 0) WelderexAppEnvApi.getDateFormat(purchaseOrder!!.ettl * 1000, "yyyy-MM-dd") else null
                    if (endDate1 != null) {
                        statusText.postValue(app.getString(R.string.member_right_show_status_vip, endDate1))
                        statusColor.postValue(Color.parseColor("#FF7A00"))
                    } else {
                        statusText.postValue(null)
                    }

                } else {
                    selectedSub = priceInfo?.quantity_subs?.firstOrNull { it.payType == "onetime" }

                    isMember.postValue(false)
                    bookIconRes.postValue(R.drawable.app_book_v7)
                    // Set banner size
                    bannerSize.postValue(WelderexAppUiApi.dip2px(81f))

                    val vipTitle = selectedSub?.title ?: selectedSub?.priceName
                    title.postValue(vipTitle ?: "")

                    // With a coupon, priceInfo is not set from the option here. The countdown
                    // fills it, and if the coupon lacks nid or purchasemsg or has no seconds left,
                    // priceInfo keeps its earlier value for this load.
                    if (coupon != null) {
                        // 清除之前的计时
                        countDownTimer?.cancel()

                        // 检查是否显示限时优惠券价格
                        if (!coupon?.nid.isNullOrEmpty() && !coupon?.purchasemsg.isNullOrEmpty()) {
                            val nid = coupon?.nid
                            val leftTtl = PromotionHub.getLimitTimeLeftSeconds(nid)
                            // 启动限时优惠倒计时
                            if (leftTtl > 0) {
                                // CountDownTimer must be created on a thread with a Looper, which
                                // the IO pool threads lack, so it is started from the main
                                // dispatcher.
                                viewModelScope.launch(Dispatchers.Main) {
                                    countDownTimer(leftTtl)
                                }
                            }
                        }
                    } else {
                        this@PurchaseViewModel.priceInfo.postValue(
                            selectedSub?.priceInfo ?: ""
                        )
                    }
                    statusText.postValue(null)
                }

            }

            // 检查限时优惠券，并替换价格
            if (null != selectedSub) {
                // The coupon applies when applyall is "1", or when an applylist entry matches
                // grant, has the same unlimited flag with null counted as false, and has a
                // non-null quantity equal to the option's. For example, an entry with unlimited
                // null matches an option with unlimited false.
                if (coupon?.applyall == "1"
                    || coupon?.applylist?.firstOrNull {
                        it.grant == selectedSub.grant
                                && ((it.unlimited == true) == (selectedSub.unlimited == true))
                                && null != it.quantity
                                && selectedSub.quantity == it.quantity
                    } != null
                ) {
                    // 记录限时优惠券价格
                    selectedSub.limitTimePurchaseInfo = coupon?.purchasemsg ?: ""
                    // A coupon price that is not a whole number is recorded as 0.
                    selectedSub.limitTimePurchaseCouponPrice = coupon?.price?.toIntOrNull() ?: 0

                } else {
                    selectedSub.limitTimePurchaseInfo = null
                    selectedSub.limitTimePurchaseCouponPrice = 0
                }

                // 检查限时优惠券，并显示价格
                if (!coupon?.price.isNullOrEmpty()) {
                    priceText.postValue(selectedSub.priceText)
                } else {
                    priceText.postValue(selectedSub.priceOriginalText)
                }

                val priceText = selectedSub.priceText?.toIntOrNull() ?: 0 // 如果 priceText 不是数字，默认值为 0
                val discount = coupon?.price?.toIntOrNull() ?: 0 // 如果 coupon 或 price 为 null，默认值为 0

                // 执行减法计算
                val savedPriceValue = priceText - discount

                // 将结果发布到 LiveData
                savedPrice.postValue(savedPriceValue.toString())
            }

            // Posted after the option's coupon fields are filled, so observers receive it with
            // those fields already set.
            selectedSubInfo.postValue(selectedSub)
            hasSubInfo.postValue(selectedSub != null)

        }
    }


    /**
     * Counts down from totalDuration seconds in one-second ticks, writing the remaining time into
     * priceInfo after a fixed prefix.
     */
    private fun countDownTimer(totalDuration: Long) {
        // 定时器间隔（每秒）
        val interval = 1000L

        countDownTimer = object : CountDownTimer(totalDuration * 1000, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes are not capped at 59: 125000 ms left shows 02:05, and 3700 seconds shows
                // 61:40.
                val remainingSeconds = millisUntilFinished / 1000 // 剩余秒数
                val minutes = remainingSeconds / 60 // 剩余分钟
                val secs = remainingSeconds % 60 // 剩余秒

                priceInfo.postValue(
                    StringBuilder().apply {
                        append("距离限时优惠结束:")
                        append(String.format("%02d:%02d", minutes, secs))
                    }.toString()
                )
            }

            // Replaces the countdown in priceInfo with a fixed expiry message.
            override fun onFinish() {
                priceInfo.postValue("限时优惠券已过期")
            }
        }.start()
    }


    /**
     * Cancels the countdown so it stops posting to this model once the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }
}
