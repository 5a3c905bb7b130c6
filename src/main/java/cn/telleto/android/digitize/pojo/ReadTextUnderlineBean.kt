/*
 * Holds one underline record, which a Moshi-generated adapter converts to and from JSON.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReadTextUnderlineBean(
    var dtype: String = "",
    var chapterId: String = "",         // 划线的章节ID
    var type: Int = 0,
    var startPos: Int = 0,
    var endPos: Int = 0,
) {
    /**
     * These body properties are not constructor parameters, so they start at their defaults and
     * are set afterwards.
     */
    var chapterTitle: String? = null
    var content: String? = null
    var modifyTime: Long = 0
    var progress: Float = 0.0f
}
