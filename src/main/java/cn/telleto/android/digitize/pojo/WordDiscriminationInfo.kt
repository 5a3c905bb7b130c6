/*
 * Second-tier list row for one discrimination entry, identified by uwid for both equality and
 * hashing. title, word and parentWord are stored raw and HTML-unescaped on every read. unbox holds
 * a tagged pair that getUnboxStrArr splits into two parts.
 */
package cn.telleto.android.digitize.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import welderex.hub.HtmlEscaper

/**
 * 辨析词的nmsg内容
 * @ VIEW_TYPE_CONTENT 102
 */
data class WordDiscriminationInfo(
    var uwid: String
) : MultiItemEntity {
    // 词性
    var dtype: String? = null
    // 词类
    var typeName: String? = null
    var type: Int = 0
    /**
     * Gson fills this from the key "title"; the getter unescapes the stored text each time it is
     * read.
     */
    @SerializedName("title")
    var title: String? = null
        get() = HtmlEscaper.unescape(field)
    // 单词
    var word: String? = null
        get() = HtmlEscaper.unescape(field)
    var parentWord: String? = null
        get() = HtmlEscaper.unescape(field)
    var head: BianxiWordInfo.BianxiHeadInfo? = null
    // 词条id
    var parentUwid: String? = null
    var chn: String? = null
    // 释义
    var def: String? = null
    // 修改标题颜色的释义
    var defSpannable: String? = null
    // 音标
    var und: String? = null
    // 图片描述
    var img: DictWord.DictImageInfo? = null
    // 对比析词的类合
    private var unbox: String? = null
    /**
     * 作用说明：标识此条析词是否被学习过
     */
    var studyState = false

    /**
     * 记录跟析词相关的修改时间
     */
    var modifyTime: Long = 0

    override fun getItemType(): Int {
        return VIEW_TYPE_CONTENT
    }

    /**
     * Removes every "</ch>" and then splits on "<ch>", returning the pieces only if there are
     * exactly two: "a<ch>b</ch>" gives ["a", "b"], while "<ch>a</ch><ch>b</ch>" gives three pieces
     * and so an empty list. A null unbox also gives an empty list.
     */
    fun getUnboxStrArr(): List<String> {
        if (unbox == null) {
            return ArrayList()
        }
        val tempList: List<String> = unbox!!.replace("</ch>", "").split("<ch>")
        if (tempList.size == 2) {
            return tempList
        }
        return ArrayList()
    }

    /**
     * Equality depends on uwid alone, matching hashCode, so all other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WordDiscriminationInfo) return false

        val that: WordDiscriminationInfo = other

        return uwid == that.uwid
    }

    override fun hashCode(): Int {
        return uwid.hashCode()
    }


    companion object {

        // 顶级标志
        const val VIEW_TYPE_HEADER = 101

        // 二级标志
        const val VIEW_TYPE_CONTENT = 102
    }
}
