/*
 * Mutable record of a chapter position, page counts, progress text and modification time,
 * serialized through Moshi.
 */
package cn.telleto.android.digitize.pojo

import com.welderex.framework.api.WelderexAppEnvApi
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookRecordBean() {
    var dtype: String? = null
    var chapterID: String? = null
    var pageInChapter: Int = 0
    var chapterPageCount: Int = 0
    var progress: String? = null
    var modifyTime: Long = 0

    /**
     * Fills every field in one call. If modifyTime is omitted, it is read from
     * WelderexAppEnvApi.getServertime() on each call, whereas the no-argument constructor leaves
     * it at 0.
     */
    constructor(dtype: String?, chapterID: String?, pageInChapter: Int,
        chapterPageCount: Int, progress: String?,
        modifyTime: Long = WelderexAppEnvApi.getServertime()
    ) : this() {
        this.dtype = dtype
        this.chapterID = chapterID
        this.pageInChapter = pageInChapter
        this.chapterPageCount = chapterPageCount
        this.progress = progress
        this.modifyTime = modifyTime
    }
}
