/*
 * A course content entry (id, title, publish date, video id, image) that can be passed either as a
 * Parcelable or through Java serialization.
 */
package cn.telleto.android.digitize.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and changing
 * these fields can make previously serialized instances unreadable; the Parcel path does not
 * depend on it.
 */
class CourseContentDataInfo() : Parcelable, java.io.Serializable {

    var id: String? = null
    var title: String? = null
    var publish_date: String? = null
    var videoid: String? = null
    var image: String? = null

    /**
     * Five strings are read by position, in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        publish_date = parcel.readString()
        videoid = parcel.readString()
        image = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(publish_date)
        parcel.writeString(videoid)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseContentDataInfo> {
        override fun createFromParcel(parcel: Parcel): CourseContentDataInfo {
            return CourseContentDataInfo(parcel)
        }

        override fun newArray(size: Int): Array<CourseContentDataInfo?> {
            return arrayOfNulls(size)
        }
    }

}
