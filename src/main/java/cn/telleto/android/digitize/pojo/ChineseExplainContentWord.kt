/*
 * A child row of item type 1 under the type 0 group rows in the expandable explanation list, which
 * can also be passed through Parcels.
 */
package cn.telleto.android.digitize.pojo

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

class ChineseExplainContentWord() : MultiItemEntity, Parcelable {
    var id: String? = null
    var word: String? = null
    var img: String? = null
    var createData: String? = null

    /**
     * This type must differ from the group type 0 so that the multi-type adapter picks a separate
     * layout for words.
     */
    override fun getItemType(): Int {
        return 1
    }

    /**
     * Strings are read by position, so this order must stay the same as the one in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        word = parcel.readString()
        createData = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(word)
        parcel.writeString(createData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChineseExplainContentWord> {
        override fun createFromParcel(parcel: Parcel): ChineseExplainContentWord {
            return ChineseExplainContentWord(parcel)
        }

        override fun newArray(size: Int): Array<ChineseExplainContentWord?> {
            return arrayOfNulls(size)
        }
    }
}
