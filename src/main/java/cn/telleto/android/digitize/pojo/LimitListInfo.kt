// The app's free-limit list (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** The free-use limits per feature, as the limit sync returns them. */
class LimitListInfo {
    var vip_chart: VipChartInfo? = null
    var dict: FreeLimitsList? = null
    var audio: FreeLimitsList? = null
    var bishun: FreeLimitsList? = null
    var worddaily_cn: FreeLimitsList? = null
    var worddaily_en: FreeLimitsList? = null
    var course: FreeLimitsList? = null
    var reading: FreeLimitsList? = null
    var bianxi: FreeLimitsList? = null
    var view: FreeLimitsList? = null
    var jinfan: FreeLimitsList? = null
    var geshici: FreeLimitsList? = null
    var jielong: FreeLimitsList? = null
    var zuci: FreeLimitsList? = null
    var bushou: FreeLimitsList? = null
    var shipinweike: FreeLimitsList? = null
    var didaobiaoda: FreeLimitsList? = null
    var yufajujiao: FreeLimitsList? = null
    var ciyubianxi: FreeLimitsList? = null
    var ciyudapei: FreeLimitsList? = null
    var wenhuabaike: FreeLimitsList? = null
    var duanyudaquan: FreeLimitsList? = null
    var meiriyiyi: FreeLimitsList? = null
    var cihuikuochong: FreeLimitsList? = null
    var yongfashuoming: FreeLimitsList? = null
    var translate: FreeLimitsList? = null
    var picture_translate: FreeLimitsList? = null
    var audio_translate: FreeLimitsList? = null
    var jycc: FreeLimitsList? = null
    var yffx: FreeLimitsList? = null
    var yfdq: FreeLimitsList? = null
    var htch: FreeLimitsList? = null
    var cgcz: FreeLimitsList? = null

    /** The picture of the membership comparison chart. */
    class VipChartInfo {
        var img: String? = null
    }
}
