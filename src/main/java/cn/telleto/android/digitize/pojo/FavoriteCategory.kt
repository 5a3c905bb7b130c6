/*
 * Deprecated, mutable record for a favorites category; every field starts at zero, false or null
 * and is filled in after construction.
 */
package cn.telleto.android.digitize.pojo

@Deprecated(message = "Use WelderexCollectionModule")
class FavoriteCategory() {
    var fid = 0
    var name: String? = null
    var num = 0
    var stat = 0
    var modify_time: Long = 0
    var version: String? = null
    var uid: String? = null
    var dtype: String? = null
    var state = 0
    var isSelect = false
    var tableName: String? = null
    var type = 0

    /**
     * Sets only type; every other field keeps its default.
     */
    constructor(type: Int) : this() {
        this.type = type
    }
}
