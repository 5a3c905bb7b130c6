package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonClass

/**
 * A tagged span of a wenku chapter, as WenkuTagInfoJsonAdapter reads and writes it: startPos and
 * endPos are required, date may be absent.
 */
@JsonClass(generateAdapter = true)
data class WenkuTagInfo(
    var dtype: String?,
    var chapterId: String?,
    var startPos: Int,
    var endPos: Int,
    var date: Int? = null
)
