package com.welderex.framework.repo.network.pojo

/**
 * A coupon the coupon server granted (or a list of them): the promotion it belongs to (nid), the
 * grant and purchase options it applies to, its price reduction and its time condition.
 */
class GenCouponBean : AppBaseRequestBean() {

    class Condition {
        var date_from: String? = null
        var inapptime: String? = null
        var couponexpire: String? = null
        var advertText: String? = null
        var appraisetext: String? = null
        var sharetext: String? = null
    }

    /** A purchase option the coupon applies to. */
    class ApplyInfo {
        var grant: String? = null
        var quantity: Int? = null
        var unlimited: Boolean? = null
    }

    var nid: String? = null
    var grant: String? = null
    var type: Int = 0
    var weight: Int = 0
    var price: String? = null
    var quantity: String? = null
    var payType: String? = null
    /** The coupon's name as shown before its purchase message. */
    var couponname: String? = null
    var purchasemsg: String? = null
    var unlimited: Boolean? = null
    var unlimitedCert: String? = null
    var applyall: String? = null
    var applylist: List<ApplyInfo>? = null
    var condition: Condition? = null
    var list: List<GenCouponBean>? = null
}
