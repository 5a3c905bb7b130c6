package com.welderex.framework.repo.db.pojo

import com.welderex.framework.api.WelderexAppJsonApi

/**
 * One operation promotion (advert) as the server sends it and table_operation_ad_info keeps it
 * (the JSON in column data, the show/click counters in their own columns).
 */
class AppPromotionInfo {

    class Condition {
        var date_from: String? = null
        var date_to: String? = null
        var advertText: String? = null
    }

    var nid: String? = null
    var type: Int = 0
    var weight: Int = 0
    var name: String? = null
    var def: String? = null
    var grant: String? = null
    var banner_img: String? = null
    var url: String? = null
    var spread_type: Int = 0
    var pkgname: String? = null
    var condition: Condition? = null
    var show_count: Int = 0
    var click_count: Int = 0
    var last_time: Long = 0L

    companion object {
        /** Reads an entry from its stored JSON; an entry with no fields when the JSON can't be read. */
        @JvmStatic
        fun createAdInfoEntityFromJson(json: String?): AppPromotionInfo =
            WelderexAppJsonApi.fromJson<AppPromotionInfo>(json, AppPromotionInfo::class.java) ?: AppPromotionInfo()
    }
}
