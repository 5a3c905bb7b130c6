// The app's free-use limit (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** The free uses of one feature: limited 1 means daily_limits applies; tips is the text shown. */
class FreeLimitsList {
    var limited: Int = 0
    var daily_limits: Int = 0
    var tips: String? = null
}
