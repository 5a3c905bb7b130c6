// The app's package-download reply (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** Reply of a package download request: dsd is the download description (JSON text). */
class PkgdlBean : BaseRequestBean() {
    var dsd: String? = null
}
