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
        /** Seconds after midnight that open and close the daily window (and shift date_from/date_to). */
        var second_from: Int = 0
        var second_to: Int = 0
        /** Clicks and shows after which the promotion hides; below 1 means unlimited. */
        var click_limit: Int = 0
        var popup_limit: Int = 0
        /** Seconds to wait after the last click before showing again. */
        var interval: Int = 0
        /** Grants that must all be bought, and grants none of which may be bought. */
        var bought: List<String>? = null
        var no_bought: List<String>? = null
        /** 1: signed-in users only, 2: signed-out users only. */
        var reg: Int = 0
        /** Install time bounds (epoch seconds) and minimum seconds since install / since launch. */
        var install_bef: Long = 0L
        var install_aft: Long = 0L
        var install_to_now: Long = 0L
        var start_to_now: Long = 0L
        /** Minimum number of app launches. */
        var start_num: Int = 0
        /** 1: the lottery tiers below decide, by stars and check-in days per draw already made. */
        var control_lottery: Int = 0
        var star_1: Int = 0
        var star_2: Int = 0
        var star_3: Int = 0
        var signday_1: Int = 0
        var signday_2: Int = 0
        var signday_3: Int = 0
        /** Values that the locally stored string of the promotion must equal / must differ from. */
        var local_match: Map<String, String>? = null
        var local_mismatch: Map<String, String>? = null
        /** Limit-time purchase: seconds in the app before it starts, and seconds the coupon lasts. */
        var inapptime: String? = null
        var couponexpire: String? = null

        /** The coupon's earn-more tasks: the text of the rate-the-app task and of the share task (empty when not offered). */
        var appraisetext: String? = null
        var sharetext: String? = null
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
    /** Lottery draws made and allowed. */
    var mylotteryCount: Int = 0
    var maxlotteryCount: Int = 0
    /** What a click on the promotion opens: clickType and the parameters of that target (url, title, dtype ...). */
    var data: Map<String, String>? = null

    /** The click parameters handed to the promotion dispatch: nid, grant and url, then every entry of [data]. */
    fun dataFlatMap(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        nid?.let { params["nid"] = it }
        grant?.takeIf { it.isNotEmpty() }?.let { params["grant"] = it }
        url?.takeIf { it.isNotEmpty() }?.let { params["url"] = it }
        data?.forEach { (key, value) -> if (key.isNotEmpty() && value.isNotEmpty()) params[key] = value }
        return params
    }

    /** Local copy of banner_img once downloaded; not part of the server's JSON. */
    @Transient
    var bannerFilePath: String? = null

    companion object {
        /** Reads an entry from its stored JSON; an entry with no fields when the JSON can't be read. */
        @JvmStatic
        fun createAdInfoEntityFromJson(json: String?): AppPromotionInfo =
            WelderexAppJsonApi.fromJson<AppPromotionInfo>(json, AppPromotionInfo::class.java) ?: AppPromotionInfo()
    }
}
