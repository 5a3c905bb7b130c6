/*
 * Holds a chip's text, line flag and position, plus an optional answer character and a style taken
 * from the three integer constants below, which defaults to normal.
 */
package cn.telleto.android.digitize.pojo

data class InputChipInfo(var text: String,
                         var needLine: Boolean,
                         var chipPos: Int,
                         var answerChar: String? = null,
                         var textStyle: Int = TEXT_STYLE_NORMAL) { // 一般字符/上标字符/下标字符

    companion object {
        const val TEXT_STYLE_NORMAL = 0
        const val TEXT_STYLE_SUPERSCRIPT = 1
        const val TEXT_STYLE_SUBSCRIPT = 2
    }
}
