/*
 * Carries the state of a word lookup (position, sense, tab, source page and display flags) between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: first word_uwid, then uwidIndex through writeValue so that null
 * survives, then sixteen strings. CREATOR rebuilds instances from that stream.
 */
package cn.telleto.android.digitize.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * 查询等其他数据的数据总类，一般存储可能影响查词逻辑的数据
 */
class WordExtraInfo(
    var word_uwid: String?
) : Parcelable {
    /**
     * 查词页定位
     */
    var uwidIndex: Int? = null

    /**
     * 用于设置EN或OL的释义下标
     */
    var senseIndex: String? = null

    var posIndex: String? = null

    var indexTitle: String? = null

    var wordfinder: String? = null
    var defindex: String? = null

    // 历史
    var auto_uwid: String? = null

    /**
     * 标记发音选中框
     */
    var activeDtype: String? = null

    /**
     * pos，某些数据会根据pos显示不一样的效果
     */
    var needActives: String? = null

    /**
     * 词典大全无fastview时，判断这个字段，fastview同词典大全
     */
    var gtype: String? = null
    var hasTabs: String? = null

    /**
     * fastview内部单词id
     */
    var aimsense: String? = null

    /**
     * fastview外部单词id
     */
    var autosense: String? = null

    /**
     * 此次来源
     */
    var page_from: String? = null


    /**
     * fastview内部单词id
     */
    var senseId: String? = null


    /**
     * 绑书词典加新数据的数据类型
     */
    var pagetype: String? = null

    var showPageType: String? = null

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order differs from the declaration order (auto_uwid comes right after uwidIndex);
     * a new field must go to the same place here and in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(word_uwid)
        // writeValue stores a type tag with the value, so a null uwidIndex reads back as null
        // instead of 0.
        dest.writeValue(uwidIndex)
        dest.writeString(auto_uwid)
        dest.writeString(senseIndex)
        dest.writeString(posIndex)
        dest.writeString(wordfinder)
        dest.writeString(defindex)
        dest.writeString(indexTitle)
        dest.writeString(activeDtype)
        dest.writeString(needActives)
        dest.writeString(gtype)
        dest.writeString(hasTabs)
        dest.writeString(aimsense)
        dest.writeString(autosense)
        dest.writeString(page_from)
        dest.writeString(senseId)
        dest.writeString(pagetype)
        dest.writeString(showPageType)
    }

    /**
     * word_uwid is read first because it feeds the primary constructor; each later read must match
     * the write order, or every following field shifts.
     */
    constructor(`in`: Parcel) : this(`in`.readString()) {
        // as? gives null when the stored value is null or not an Int.
        uwidIndex = `in`.readValue(Int::class.java.classLoader) as? Int
        auto_uwid = `in`.readString()
        senseIndex = `in`.readString()
        posIndex = `in`.readString()
        wordfinder = `in`.readString()
        defindex = `in`.readString()
        indexTitle = `in`.readString()
        activeDtype = `in`.readString()
        needActives = `in`.readString()
        gtype = `in`.readString()
        hasTabs = `in`.readString()
        aimsense = `in`.readString()
        autosense = `in`.readString()
        page_from = `in`.readString()
        senseId = `in`.readString()
        pagetype = `in`.readString()
        showPageType = `in`.readString()
    }

    /**
     * Named CREATOR so that the outer class gets the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<WordExtraInfo> {
        override fun createFromParcel(parcel: Parcel): WordExtraInfo {
            return WordExtraInfo(parcel)
        }

        /**
         * Every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<WordExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
