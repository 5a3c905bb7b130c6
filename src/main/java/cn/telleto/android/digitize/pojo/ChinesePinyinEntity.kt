/*
 * Pairs a character with its pinyin. Equality and hashing use only the two constructor values,
 * never the mutable properties in the body.
 */
package cn.telleto.android.digitize.pojo

data class ChinesePinyinEntity(val wordKey: String, val wordPinyin: String) {
    var realPos: Int = 0
    var svgFileString: String ?= null
    var writeGuideEntity: WriteGuideEntity ?= null
    var noSvgFlag = false
    var noWriteFlag = false
}
