// The app's price-details reply (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** Reply of the price details request: the purchasable items by key and the payment methods. */
class HomeModulePriceRequestInfo : BaseRequestBean() {
    var purchasable_items: Map<String, HomeModuleInfo.HomeModulePriceInfo>? = null
    var ctypes: List<String>? = null
    /** Version of the price data, sent back on the next request. */
    var md5: String? = null
    /** Address of the survey page offered after a purchase (json/price_detail.json). */
    var purchase_survey_url: String? = null
}
