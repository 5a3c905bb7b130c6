/*
 * Mutable holder of a text setting defaulting to "20", two flags and optional texts.
 */
package cn.telleto.android.digitize.pojo

class BookPlanSelectionInfo {
    var userSetting: String = "20"

    var title: String? = null

    var diyMode: Boolean = false

    var selected: Boolean = false

    var deadline: String? = null

    var hint: String? = null

}
