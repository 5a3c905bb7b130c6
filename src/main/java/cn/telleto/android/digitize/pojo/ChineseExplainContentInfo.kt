/*
 * Acts as a group row at level 0 and item type 0 in an expandable BaseRecyclerViewAdapterHelper
 * list, with ChineseExplainContentWord as its child type. It can also be passed through Parcels.
 */
package cn.telleto.android.digitize.pojo

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class ChineseExplainContentInfo() : AbstractExpandableItem<ChineseExplainContentWord>(), MultiItemEntity, Parcelable {
    var title: String? = null
    var number: Int? = null
    var subcont: List<ChineseExplainContentWord>? = null

    /**
     * Level 0 puts this item at the outermost depth when the adapter expands nested items.
     */
    override fun getLevel(): Int {
        return 0
    }

    override fun getItemType(): Int {
        return 0
    }

    /**
     * Fields are read in the same order writeToParcel writes them; number goes through readValue
     * so that a null survives the round trip.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        number = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChineseExplainContentInfo> {
        override fun createFromParcel(parcel: Parcel): ChineseExplainContentInfo {
            return ChineseExplainContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<ChineseExplainContentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
