/*
 * Parcelable holder for a course author's name and a second private string, written and read in
 * the same two-field order.
 */
package cn.telleto.android.digitize.pojo

import android.os.Parcel
import android.os.Parcelable

class CourseAuthorInfo() : Parcelable {
    var name: String? = null
    private var jianjie: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        jianjie = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(jianjie)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances; newArray returns an array
     * of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CourseAuthorInfo> {
        override fun createFromParcel(parcel: Parcel): CourseAuthorInfo {
            return CourseAuthorInfo(parcel)
        }

        override fun newArray(size: Int): Array<CourseAuthorInfo?> {
            return arrayOfNulls(size)
        }
    }

}
