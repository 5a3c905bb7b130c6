// The app's stroke-picture reply (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** Reply of the stroke (svg) request: the picture and its md5. */
class SvgDataBean : BaseRequestBean() {
    var svg: String? = null
    var md5: String? = null
}
