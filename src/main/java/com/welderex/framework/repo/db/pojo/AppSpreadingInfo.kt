package com.welderex.framework.repo.db.pojo

/**
 * One app-spreading (promoted app) entry: which app (pkgname), where to get it (apk_durl) or read
 * about it (tips_url), and how it is promoted (spread_type 1: download in the background).
 */
class AppSpreadingInfo {
    var nid: String? = null
    var grant: String? = null
    var type: Int = 0
    var weight: Int = 0
    var spread_type: Int = 0
    var pkgname: String? = null
    var apk_durl: String? = null
    var tips_url: String? = null
    var title: String? = null
}
