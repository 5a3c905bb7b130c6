// The app's maintenance notice (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/**
 * A server maintenance notice: shown between start and end (seconds); action "exit" closes the
 * app; warningContent is an earlier warning, shown once when warningOneTime.
 */
class ServerMaintainInfo {
    var title: String? = null
    var content: String? = null
    var button: String? = null
    var action: String? = null
    var start: Long? = null
    var end: Long? = null
    var warningContent: String? = null
    var warningOneTime: Boolean? = null
}
