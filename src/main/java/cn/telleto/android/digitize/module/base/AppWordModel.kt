/*
 * Models one dictionary word entry for Moshi, with nested pronunciation and dictionary-item types
 * whose JSON adapters are generated. Only uwid is required, and every other field defaults to null
 * when absent.
 */
package cn.telleto.android.digitize.module.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppWordModel(
    val uwid: String,
    val parentUwid: String? = null,
    val parentWord: String? = null,
    val word: String? = null,
    val key: String? = null,
    val pron: List<DictPronounce>? = null,
    val dictionary: Map<String, List<DictionaryItem>>? = null,
    val pos: String? = null,
    val level: String? = null,
    val tense: String? = null,
    val bar: List<String>? = null,
    val prev: String? = null,
    val next: String? = null,
    val defdtype: String? = null,
    val local: String? = null,
    val pinyin: String? = null,
    val renqun: Int? = null,
    var dtype: String? = null,
    var def: String? = null,
    var chn: String? = null,
    val language: String? = null
) {

    @JsonClass(generateAdapter = true)
    data class DictPronounce(
        val lang: String? = null,
        val v: String? = null,
        val name: String? = null,
        val phon: String? = null,
        val pinyin: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class DictionaryItem(
        val allchn: List<String>? = null,
        val alldef: List<Any>? = null,
        val pos: String? = null
    )

}
