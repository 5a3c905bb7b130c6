/*
 * Carries a translation answer and copies it through a Parcel by hand, field by field.
 * writeToParcel and the private Parcel constructor must keep one order: state, msg and servertime,
 * then a 1 or 0 flag for data, then targetText, source, a split-list count and four values per
 * word. Any field added to one must be added to the other at the same place.
 */
package com.welderex.framework.repo.network.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Answer of a translation: the translated text, its source language and the translated sentence
 * split into dictionary words. Parcelable so a page can hand it on in a Bundle.
 */
class AppTranslationInfo() : AppBaseRequestBean(), Parcelable {

    /** One word of the split sentence. */
    class SplitInfo {
        var word: String? = null
        var pos: String? = null
        var isPhrases: Boolean = false
        var uwid: String? = null
    }

    class TranslationData {
        var targetText: String? = null
        var source: String? = null
        var splitlist: List<SplitInfo>? = null
    }

    var data: TranslationData? = null

    private constructor(parcel: Parcel) : this() {
        state = parcel.readInt()
        msg = parcel.readString()
        servertime = parcel.readString()
        if (parcel.readInt() == 1) {
            data = TranslationData().apply {
                targetText = parcel.readString()
                source = parcel.readString()
                val count = parcel.readInt()
                // A count of -1 means splitlist was null when written, so it stays null, while 0
                // gives an empty list.
                if (count >= 0) {
                    splitlist = ArrayList<SplitInfo>(count).also { list ->
                        repeat(count) {
                            list.add(SplitInfo().apply {
                                word = parcel.readString()
                                pos = parcel.readString()
                                isPhrases = parcel.readInt() == 1
                                uwid = parcel.readString()
                            })
                        }
                    }
                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(state)
        dest.writeString(msg)
        dest.writeString(servertime)
        val d = data
        // The flag comes first so the reader knows whether the data fields follow; for example,
        // null data writes only 0 after servertime.
        dest.writeInt(if (d != null) 1 else 0)
        if (d != null) {
            dest.writeString(d.targetText)
            dest.writeString(d.source)
            val list = d.splitlist
            // A null list writes -1; for example, two words write 2 and then eight values: word,
            // pos, phrase flag and uwid for each.
            dest.writeInt(list?.size ?: -1)
            list?.forEach {
                dest.writeString(it.word)
                dest.writeString(it.pos)
                // isPhrases is written as 1 or 0 because the reader turns it back with readInt()
                // == 1.
                dest.writeInt(if (it.isPhrases) 1 else 0)
                dest.writeString(it.uwid)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppTranslationInfo> {
            override fun createFromParcel(parcel: Parcel) = AppTranslationInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AppTranslationInfo>(size)
        }
    }
}
