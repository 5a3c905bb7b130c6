// The app's exam-course reply (class missing from the tree): the fields its callers and JSON adapters use.
package cn.telleto.android.digitize.pojo

/** Reply of the exam-course (TOEFL/IELTS) request: the course list and how long it stays valid. */
class TikuzhanRequestBean : BaseRequestBean() {
    var list: Any? = null
    var refresh: Long? = null
    var expire: Long? = null
    var openAppletsdetails: AppletsDetailsInfo? = null

    /** The courses by exam. */
    class TikuzhanDataInfo {
        var ielts: List<IeltsCourse?>? = null
        var toefl: List<ToeflWrapper?>? = null
    }

    /** A TOEFL entry: its subject, ad type and course (JSON "res"). */
    class ToeflWrapper {
        var subjectType: String? = null
        var adType: Int? = null
        var course: ToeflCourse? = null
    }

    /** A live or recorded exam course. */
    open class ToeflCourse {
        var publicID: Int? = null
        var orderStatus: Int? = null
        var orderPermit: Int? = null
        var liveStatus: Int? = null
        var publicTitle: String? = null
        var videoUrl: String? = null
        var teacherName: String? = null
        var teacherEName: String? = null
        var teacherCName: String? = null
        var beginTime: Long? = null
        var startTime: String? = null
        var endTime: String? = null
        var signUpLevel: Int? = null
        var description: String? = null
        var teacherPhotoUrlPromoting: String? = null
        var attendeeJoinUrl: String? = null
        var signUpCounts: Int? = null
        var publicTypeName: String? = null
        var publicSubTypeName: String? = null
        var teacherPicUrl: String? = null
        var publicType: Int? = null
        var publicSubType: String? = null
        var signUpProcess: Int? = null
        var linkUrl: String? = null
        var bigHeadPhotoUrl: String? = null
        var publicIndexSort: Int? = null
        var publicIndexSortName: String? = null
        var attendeeViewUrl: String? = null
        var todayCoursePicUrl: String? = null
        var feature: String? = null
        var token: String? = null
    }

    /** An IELTS course; it has the fields of a TOEFL course. */
    class IeltsCourse : ToeflCourse()

    /** The mini-program a course opens. */
    class AppletsDetailsInfo {
        var appid: String? = null
        var path: String? = null
        var title: String? = null
    }
}
