// The app's free-limit reply (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** Reply of the free-limit sync: the limits per feature and the extension flag. */
class LimitBean : BaseRequestBean() {
    var limited_list: LimitListInfo? = null
    var is_ext: String? = null
}
