// The app's update-check reply (class missing from the tree): the fields its callers and JSON adapter use.
package cn.telleto.android.digitize.pojo

/** Reply of the update check: the server's app settings. */
class UpdateBean : BaseRequestBean() {
    var app: ServerAppInfo? = null
}
