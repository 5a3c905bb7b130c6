/*
 * Loads a lesson's memorize info from stored JSON by key, caches it in infoCache, and builds its
 * desc as a short preview of the lesson's words. getMemorizeInfo fills the cache on a miss, then
 * passes the info to fillDescription unless a non-empty desc exists and no refresh is asked for.
 * fillDescription first syncs dict.list with the lesson's dictation words, then keeps the
 * unselected ones and joins their text.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.DictationStatistical
import cn.telleto.android.digitize.pojo.MemorizeDictInfo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

class DictationLessonViewModel : BaseViewModel() {
    val wordIdsLive = MutableLiveData<List<String>>()
    val statisticsLive = MutableLiveData<DictationStatistical>()
    val memorizeInfoLive = MutableLiveData<MemorizeDictInfo>()

    var currentDictId: String? = null

    var parentDictId: String? = null
    /** parentDictId under the name the loaders use. */
    var parentId: String?
        get() = parentDictId
        set(value) { parentDictId = value }
    var memorizeInfos: List<MemorizeDictInfo> = arrayListOf()
    val pendingUwids = arrayListOf<String>()
    /**
     * Keyed by the raw key, null included; a failed load leaves no entry, so the next call tries
     * again.
     */
    val infoCache = LinkedHashMap<String?, MemorizeDictInfo>()

    fun fillDescription(dict: MemorizeDictInfo?) {
        if (dict == null) return
        dict.list = dict.list ?: arrayListOf()

        // Words are looked up by parentDictId together with dict.id.
        val words = DictationSyncStore.getDictationLessonWords(parentDictId, dict.id)
        words.forEach { word ->
            WelderexLogApi.info(TAG, "getDictationLessonWord() id = ${dict.id} uwid = ${word.uwid} word = ${word.word} word.status = ${word.dictationStatus} item.list = ${dict.list?.size}")
            val uwid = word.uwid ?: return@forEach
            // Status 3 takes the uwid out of the list; any other status adds it only if absent, so
            // repeated calls add no duplicates.
            if (word.dictationStatus == 3) {
                dict.list?.remove(uwid)
            } else if (dict.list?.contains(uwid) == false) {
                dict.list?.add(uwid)
            }
        }

        // Keeps, in list order, only uwids whose key dict.id + uwid is absent from the selection
        // map.
        dict.selectList = dict.list?.filterTo(ArrayList()) { DictationSelectionStore.selectedWordMap[dict.id + it] == null }

        val builder = StringBuilder()
        val threshold = if (WelderexAppUiApi.isTabletDevice()) 200 else 30
        dict.selectList?.let {
            for (uwid in it) {
                if (uwid.startsWith("c")) {
                    // These words are looked up in the lesson's own word list
                    words.find { it.uwid == uwid }?.word?.let { builder.append(it) }
                } else {
                    GsonFactory.gson().fromJson<DictWord>(getCikuDataByUwid(uwid, ".dict") ?: "", object : TypeToken<DictWord>() {}.type)?.word?.let {
                        builder.append(it)
                    }
                }
                // The limit is checked after each word, so desc can pass it by one word: on a
                // phone, 28 chars plus a 5-char word gives 33 and stops.
                if (builder.length >= threshold) break
                // No separator is added when no word text was appended, so a failed lookup leaves
                // no doubled '、'.
                if (!builder.endsWith("、")) builder.append("、")
            }
        }

        // Drops the separator left after the last word when the loop ends without reaching the
        // limit.
        if (builder.endsWith("、")) {
            builder.deleteCharAt(builder.length - 1)
        }
        dict.desc = builder.toString()
    }

    fun getMemorizeInfo(key: String?, refresh: Boolean): MemorizeDictInfo? {
        if (infoCache[key] == null) {
            val json = getCikuDataByKey(key, ".memorize")
            if (json != null) {
                val info = Gson().fromJson(json, MemorizeDictInfo::class.java)
                if (info != null) {
                    infoCache[key] = info
                    info.parentId = parentDictId
                }
            }
        }
        val info = infoCache[key]
        // A cached description is reused unless a refresh is requested
        if (!refresh && info != null) {
            val desc = info.desc
            if (!desc.isNullOrEmpty()) {
                return info
            }
        }
        fillDescription(info)
        return info
    }
}
