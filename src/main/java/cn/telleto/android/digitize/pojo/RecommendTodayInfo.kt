/*
 * Carries one recommended-today entry, with its lesson and media info, between Android components
 * through a Parcel. writeToParcel writes eleven strings, then mediaInfo as a Parcelable and
 * lessonInfo as a Serializable. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order. Every field is nullable and mutable, so an instance made with the no-arg
 * constructor starts empty and is filled by assignment.
 */
package cn.telleto.android.digitize.pojo

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.pojo.LessonChapterInfo

import welderex.hub.CompatApis

class RecommendTodayInfo() : Parcelable {

    var videoId: String? = null
    var uwid: String? = null
    var dtype: String? = null
    var title: String? = null
    var moduleTitle: String? = null
    var id: String? = null
    var grant: String? = null
    var url: String? = null
    var live: String? = null
    var liveTime: String? = null
    var img: String? = null
    var lessonInfo: LessonChapterInfo.BaseInfo? = null
    var mediaInfo: AppMediaInfo? = null

    /**
     * Reads must follow the exact order of writeToParcel: eleven strings, then mediaInfo, then
     * lessonInfo. Moving or dropping one read shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        uwid = parcel.readString()
        dtype = parcel.readString()
        title = parcel.readString()
        moduleTitle = parcel.readString()
        id = parcel.readString()
        grant = parcel.readString()
        url = parcel.readString()
        live = parcel.readString()
        liveTime = parcel.readString()
        img = parcel.readString()
        videoId = parcel.readString()
        // From API 33 the read goes through CompatApis with AppMediaInfo's class loader, and older
        // versions use the deprecated readParcelable. Either result is cast to a nullable type.
        mediaInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CompatApis.readMediaInfo(parcel, AppMediaInfo::class.java.classLoader) as AppMediaInfo?
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<AppMediaInfo>(AppMediaInfo::class.java.classLoader)
        }
        lessonInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CompatApis.readLessonInfo(
                parcel,
                LessonChapterInfo.BaseInfo::class.java.classLoader
            ) as LessonChapterInfo.BaseInfo?
        } else {
            // as? turns a stored object of any other type into null instead of throwing.
            @Suppress("DEPRECATION")
            parcel.readSerializable() as? LessonChapterInfo.BaseInfo
        }
    }

    /**
     * videoId, mediaInfo and lessonInfo are left out of this text.
     */
    override fun toString(): String {
        return "RecommendTodayInfo(uwid=$uwid, dtype=$dtype, title=$title, moduleTitle=$moduleTitle, id=$id, grant=$grant, url=$url, live=$live, liveTime=$liveTime, img=$img)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uwid)
        parcel.writeString(dtype)
        parcel.writeString(title)
        parcel.writeString(moduleTitle)
        parcel.writeString(id)
        parcel.writeString(grant)
        parcel.writeString(url)
        parcel.writeString(live)
        parcel.writeString(liveTime)
        parcel.writeString(img)
        parcel.writeString(videoId)
        // writeParcelable stores the class name ahead of the contents, which is why the reading
        // side supplies a class loader.
        parcel.writeParcelable(mediaInfo, flags)
        // lessonInfo goes through Java serialization, so its type must be Serializable.
        parcel.writeSerializable(lessonInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a static field named CREATOR to rebuild Parcelable objects, and naming the
     * companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<RecommendTodayInfo> {
        override fun createFromParcel(parcel: Parcel): RecommendTodayInfo {
            return RecommendTodayInfo(parcel)
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<RecommendTodayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
