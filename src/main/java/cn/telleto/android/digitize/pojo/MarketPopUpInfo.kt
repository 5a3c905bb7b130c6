// The app's rating prompt entry (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** Where (pos) the rating prompt appears, its label and what it does. */
class MarketPopUpInfo {
    var pos: String? = null
    var label: String? = null
    var action: String? = null
}
