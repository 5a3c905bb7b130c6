package com.welderex.framework.repo.media.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * One playable lesson medium: its id at the video service, type (0 video, 1 audio), the product
 * (dtype) and grant it belongs to, the lesson id (kcId) and what the player shows.
 */
class AppMediaInfo() : Parcelable {

    var mediaId: String? = null
    var mediaType: Int = 0
    var dtype: String? = null
    var grant: String? = null
    var kcId: String? = null
    var cover: String? = null
    var title: String? = null
    var mainTitle: String? = null
    var subTitle: String? = null
    var parentTitle: String? = null
    /** Lines of an audio's lyrics, when it has them. */
    var lyrics: List<String>? = null
    /** Position of this item in the play list it was sent with. */
    var mediaIndex: Int = 0

    val isVideo: Boolean get() = mediaType == 0
    val isAudio: Boolean get() = mediaType == 1

    private constructor(parcel: Parcel) : this() {
        mediaId = parcel.readString()
        mediaType = parcel.readInt()
        dtype = parcel.readString()
        grant = parcel.readString()
        kcId = parcel.readString()
        cover = parcel.readString()
        title = parcel.readString()
        mainTitle = parcel.readString()
        subTitle = parcel.readString()
        parentTitle = parcel.readString()
        lyrics = parcel.createStringArrayList()
        mediaIndex = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaId)
        dest.writeInt(mediaType)
        dest.writeString(dtype)
        dest.writeString(grant)
        dest.writeString(kcId)
        dest.writeString(cover)
        dest.writeString(title)
        dest.writeString(mainTitle)
        dest.writeString(subTitle)
        dest.writeString(parentTitle)
        dest.writeStringList(lyrics)
        dest.writeInt(mediaIndex)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "AppMediaInfo(mediaId=$mediaId, mediaType=$mediaType, dtype=$dtype, kcId=$kcId, title=$title)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppMediaInfo> {
            override fun createFromParcel(parcel: Parcel) = AppMediaInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AppMediaInfo>(size)
        }
    }
}
