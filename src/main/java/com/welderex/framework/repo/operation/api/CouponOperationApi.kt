package com.welderex.framework.repo.operation.api

import com.welderex.framework.repo.network.pojo.GenCouponBean
import welderex.hub.PromotionHub

/**
 * The limited-time coupon offer as the purchase pages read it: seconds left of an offer and the
 * coupon claimed for it (kept by PromotionHub).
 */
class CouponOperationApi {
    companion object {

        /** Seconds left of the limited-time offer [nid]; 0 when it is over or unknown. */
        @JvmStatic
        fun getLeftSeconds(nid: String?): Long = maxOf(PromotionHub.getLimitTimeLeftSeconds(nid), 0L)

        @JvmStatic
        fun getRemainingSeconds(nid: String?): Long = getLeftSeconds(nid)

        @JvmStatic
        fun getCountdownTime(nid: String?): Long = getLeftSeconds(nid)

        /** The coupon claimed for the running offer (for [grant] when given), or null. */
        @JvmStatic
        fun getCoupon(grant: String?): GenCouponBean? = PromotionHub.getLimitTimeCoupon(grant)

        @JvmStatic
        fun getCouponBean(grant: String?): GenCouponBean? = getCoupon(grant)
    }
}
