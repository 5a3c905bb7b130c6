/*
 * Menu node with two text labels and an id, nesting child nodes of the same type in root.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FuluCkxxMenuInfo {
    var en: String? = null
    var ch: String? = null
    var id: String? = null
    var root: List<FuluCkxxMenuInfo>? = null
}
