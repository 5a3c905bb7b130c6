/*
 * Declares the data shape of a dictionary word entry and its pronunciations, with Moshi adapters
 * requested for both. Only uwid is required; every other property defaults to null, so a JSON
 * object may leave any of them out.
 */
package cn.telleto.android.digitize.module.compose

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppWordModel(
    val uwid: String,
    val parentUwid: String? = null,
    val parentWord: String? = null,
    val word: String? = null,
    val key: String? = null,
    val pron: List<DictPronounce>? = null,
    val def: String? = null,
    val chn: String? = null,
    val chdef: String? = null,
    val pos: String? = null,
    val level: String? = null,
    val tense: String? = null,
    val bar: List<String>? = null,
    val prev:String? = null,
    val next:String? = null,
    val dtype: String? = null,
    val local: String? = null,
    val pinyin: String? = null,
    val renqun: Int? = null
) {

    /**
     * One pronunciation entry; all five properties are optional and default to null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class DictPronounce(
        val lang: String? = null,
        val v: String? = null,
        val name: String? = null,
        val phon: String? = null,
        val pinyin: String? = null
    )
}
