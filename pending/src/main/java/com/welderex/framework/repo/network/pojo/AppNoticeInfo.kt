package com.welderex.framework.repo.network.pojo

import com.welderex.framework.repo.db.pojo.AppPromotionInfo

/**
 * Answer of the pay server's notice.php: the operation promotions (notices) currently running.
 */
class AppNoticeInfo : AppBaseRequestBean() {
    var notices: List<AppPromotionInfo>? = null
}
