/*
 * Carries an image's name, url, def and integer res across Android Parcels. The Parcel constructor
 * reads the fields in the exact order writeToParcel writes them, so the two must change together.
 */
package cn.telleto.android.digitize.pojo

import android.os.Parcel
import android.os.Parcelable

class InsideImage() : Parcelable {
    var name: String? = null
    var url: String? = null
    var def: String? = null

    var res: Int = 0

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        url = parcel.readString()
        def = parcel.readString()
        res = parcel.readInt()
    }

    fun InsideImage() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(def)
        dest.writeInt(res)
    }

    /**
     * CREATOR is the object Android uses to rebuild instances from a Parcel; newArray returns
     * slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<InsideImage> {
        override fun createFromParcel(parcel: Parcel): InsideImage {
            return InsideImage(parcel)
        }

        override fun newArray(size: Int): Array<InsideImage?> {
            return arrayOfNulls(size)
        }
    }

}
