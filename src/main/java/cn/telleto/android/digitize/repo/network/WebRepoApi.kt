package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

/** The reader's word requests, handed on to the app's request API. */
object WebRepoApi {
    @JvmField
    val TAG: String = WebRepoApi::class.java.simpleName

    /** The clicked word's data for the text around it (see RequestApi.requestClickWord). */
    @JvmStatic
    fun triggerWord(dtype: String?, uwid: String?, prev: String?, next: String?): ByteArray? =
        RequestApi.requestClickWord(dtype, uwid, prev, next)

    /** The word's explanation in the sentence at [index] (see RequestApi.requestClickLookupWords). */
    @JvmStatic
    fun getDictLessonStruct(sentence: String, index: String, sense: JSONObject?, title: String?): String? =
        RequestApi.requestClickLookupWords(sentence, index, sense, title)
}
