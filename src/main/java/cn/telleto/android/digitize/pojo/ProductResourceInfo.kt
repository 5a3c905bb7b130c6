// The app's product resource record (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/**
 * A stored product page or resource: its html, md5, url prefix, rules and extra data (JSON);
 * a product's resource list names its files in others and images.
 */
class ProductResourceInfo {
    var data: String? = null
    var md5: String? = null
    var html: String? = null
    var url_prefix: String? = null
    var rules: String? = null
    var others: List<String>? = null
    var images: List<String>? = null
}
