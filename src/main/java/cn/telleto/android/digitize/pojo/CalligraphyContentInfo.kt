/*
 * Carries a calligraphy item's id, title, phase, publish date and video through Android Parcels.
 * The Parcel constructor and writeToParcel must handle the five fields in the same order, because
 * Parcel reads are positional.
 */
package cn.telleto.android.digitize.pojo

import android.os.Parcel
import android.os.Parcelable

class CalligraphyContentInfo() : Parcelable {
    var id: Int? = null
    var title: String? = null
    private var phase: Int? = null
    private var publish_date: String? = null
    private var video: String? = null

    constructor(parcel: Parcel) : this() {
        // Reading with readValue and casting with as? keeps a null id as null rather than zero,
        // matching writeValue on the write side.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        phase = parcel.readValue(Int::class.java.classLoader) as? Int
        publish_date = parcel.readString()
        video = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeValue(phase)
        parcel.writeString(publish_date)
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory under the name CREATOR; newArray returns an array of
     * the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CalligraphyContentInfo> {
        override fun createFromParcel(parcel: Parcel): CalligraphyContentInfo {
            return CalligraphyContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<CalligraphyContentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
