package com.welderex.framework.repo.network.pojo

import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import com.welderex.framework.repo.db.pojo.AppSpreadingInfo

/**
 * Answer of the pay server's notice.php: the operation promotions (notices) currently running.
 */
class AppNoticeInfo : AppBaseRequestBean() {
    var notices: List<AppPromotionInfo>? = null
    /** Other apps of the maker that the app may promote. */
    var spreading: List<AppSpreadingInfo>? = null
}
