// The app's price-page reply (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** Reply of the price-page request: the notice and feedback pages, keyed by page. */
class PricePageBean : BaseRequestBean() {
    var notice_page_feedback: Map<String, ProductResourceInfo?>? = null
    var page_feedback: Map<String, ProductResourceInfo?>? = null
}
