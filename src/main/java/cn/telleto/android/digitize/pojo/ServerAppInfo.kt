// The app's server settings (class missing from the tree): the fields its callers and JSON adapter use.
package cn.telleto.android.digitize.pojo

import com.welderex.framework.repo.db.pojo.AppSpreadingInfo

/** The app settings the update check returns: versions, download address, switches, notices and pages. */
class ServerAppInfo {
    /**
     * Every property is nullable and starts as null, so any setting the reply leaves out stays
     * null and callers must handle that case.
     */
    var servertime: String? = null
    var version: String? = null
    var durl: String? = null
    var ac: List<String>? = null
    var vlimit: String? = null
    var sv: String? = null
    var svmd5: String? = null
    var negativeText: String? = null
    var positiveText: String? = null
    var update_title: String? = null
    var log_mask: String? = null
    /**
     * The switches are Boolean? rather than Boolean, so a missing switch (null) can be told apart
     * from one sent as false.
     */
    var enable_en: Boolean? = null
    var jycs: Boolean? = null
    /**
     * Long? so values past the Int range fit and null still means the value was not sent.
     */
    var maxAuthts: Long? = null
    var sugg_modified_at: String? = null
    var questionnaire: String? = null
    /**
     * A list the reply leaves out is null, not empty.
     */
    var res_packages: List<OffLinePackageInfo>? = null
    var market_score: MarketScoreInfo? = null
    var market_popup: List<MarketPopUpInfo>? = null
    var share_info: LearningShareInfo? = null
    var dict_ver: String? = null
    var fulu_url: String? = null
    var fulu_url_prefix: String? = null
    var homepage_update_ttl: Long? = null
    /**
     * Nested settings objects are null when the reply omits them.
     */
    var maintain: ServerMaintainInfo? = null
    var jyctz: Boolean? = null
    var bsdhtz: Boolean? = null
    var ccjgyzc: Boolean? = null
    var xxtg: Boolean? = null
    var aimall: Boolean? = null
    var aipoem: Boolean? = null
    var noauthgoods_id: String? = null
    var authgoods_id: String? = null
    var aimallbanner: String? = null
    var tikuzhancover: String? = null
    var tftikuzhanUrl: String? = null
    var ystikuzhanUrl: String? = null
    var xxtg_details: AppSpreadingInfo? = null
}
