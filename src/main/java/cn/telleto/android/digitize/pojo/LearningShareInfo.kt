// The app's learning-report share texts (class missing from the tree): the fields its callers and JSON adapter use.
package cn.telleto.android.digitize.pojo

/** What is shared with a teacher or a parent. */
class LearningShareInfo {
    var toteacher: ShareDetailInfo? = null
    var toparent: ShareDetailInfo? = null

    /** One share: title, description, link and picture. */
    class ShareDetailInfo {
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var img: String? = null
    }
}
