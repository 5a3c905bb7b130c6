// The app's search-suggestion reply (class missing from the tree): the fields its callers and JSON adapters use.
package cn.telleto.android.digitize.pojo

/** Reply of the search-suggestion request. */
class SuggestRequestBean : BaseRequestBean() {
    var data: SuggestDataInfo? = null

    /** The suggestions, the private ones and how the query matched. */
    class SuggestDataInfo {
        var sugg: List<SuggestSuggInfo?>? = null
        var pvt: List<SuggestSuggInfo?>? = null
        var include: String? = null
        var match: String? = null
    }

    /** One suggestion: key, title, subtitle and lines of content. */
    class SuggestSuggInfo {
        var key: String? = null
        var title: String? = null
        var subtitle: String? = null
        var content: List<String?>? = null
    }
}
