// The app's dictionary network API (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.network

import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi

/**
 * Dictionary requests of the word pages: downloads of page resources, the click-word lookup
 * (getclickword.php) and the sentence-search statistics (getchajustatistic.php) of the app server.
 */
object DictNetworkApi {

    @JvmField
    val TAG: String = DictNetworkApi::class.java.simpleName

    @JvmStatic
    fun getTag(): String = TAG

    /** The bytes at url, or null when it can't be fetched. */
    @JvmStatic
    fun download(url: String?): ByteArray? = downloadBytes(url)

    @JvmStatic
    fun downloadBytes(url: String?): ByteArray? = try {
        WelderexAppRequestApi.downloadFileRequest(url)
    } catch (e: Exception) {
        WelderexLogApi.exception(TAG, e)
        null
    }

    /** The word page data of uwid in dtype, with its neighbours prev and next. */
    @JvmStatic
    fun requestClickWord(dtype: String?, uwid: String?, prev: String?, next: String?): ByteArray? =
        post("getclickword.php?") {
            it.put("dtype", dtype)
            it.put("uwid", uwid)
            it.put("prev", prev)
            it.put("next", next)
        }

    @JvmStatic
    fun getClickWord(dtype: String?, uwid: String?, prev: String?, next: String?): ByteArray? =
        requestClickWord(dtype, uwid, prev, next)

    /** How often the sentences of word are used, for the query keys qs of the given type. */
    @JvmStatic
    fun requestChajuStatistic(dtype: String?, type: String?, word: String?, qs: List<String>?): ByteArray? =
        post("getchajustatistic.php?") {
            it.put("dtype", dtype)
            it.put("type", type)
            it.put("word", word)
            it.put("qs", org.json.JSONArray(qs ?: emptyList<String>()))
        }

    @JvmStatic
    fun getChajuStatistic(dtype: String?, type: String?, word: String?, qs: List<String>?): ByteArray? =
        requestChajuStatistic(dtype, type, word, qs)

    private fun post(api: String, fill: (org.json.JSONObject) -> Unit): ByteArray? = try {
        WelderexAppRequestApi.stringRequest("cms.", api, fill)?.toByteArray(Charsets.UTF_8)
    } catch (e: Exception) {
        WelderexLogApi.exception(TAG, e)
        null
    }
}
