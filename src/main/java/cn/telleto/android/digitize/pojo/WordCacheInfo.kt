/*
 * Mutable cached word entry that can be shallow-copied, and that counts as equal to another entry
 * when both uwid and header match.
 */
package cn.telleto.android.digitize.pojo

import com.welderex.log.api.WelderexLogApi

class WordCacheInfo : Cloneable {

    var word: String? = null

    /**
     * 用于 判断是哪个数据
     */
    var uwid: String? = null

    /**
     * 记录词条首部数据
     */
    var header: String? = null

    var source: String? = null

    /**
     * 词类
     */
    var pos: String? = null

    var status: Int = 0


    /**
     * Shallow copy through Object.clone; if cloning fails, the error is logged and info!! then
     * throws.
     */
    public override fun clone(): WordCacheInfo {
        var info: WordCacheInfo? = null
        try {
            info = super.clone() as WordCacheInfo
        } catch (e: CloneNotSupportedException) {
            WelderexLogApi.error("WordCacheInfo", e.message)
        }
        return info!!
    }

    /**
     * Only uwid and header are compared; word, source, pos and status are ignored.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj is WordCacheInfo) {
            val info = obj
            (uwid == info.uwid)
                    && header == info.header
        } else super.equals(obj)
    }
}
