package com.welderex.framework.repo.network.pojo

import com.welderex.framework.repo.db.pojo.AppOrderInfo

/**
 * Answer of the grant server's verify.php: the user's grants (sdata, grant id to order record) and
 * the payment settings that come with them.
 */
class VerifyRequestBean : AppBaseRequestBean() {
    var sdata: Map<String, AppOrderInfo>? = null
    var openId: String? = null
    var upcouponLimit: Boolean? = null
    var signstatus: Int? = null
    var signtype: Int? = null
    var upcouponCert: String? = null
    var unlimitedCert: String? = null
    var unlimitedCertlastts: String? = null
    var upcouponCertList: MutableMap<String, String>? = null
    var oneYearMembership: Boolean? = null
    var hadbuyquantityList: MutableList<Int>? = null
    var composeMaxtimes: Int? = null
}
