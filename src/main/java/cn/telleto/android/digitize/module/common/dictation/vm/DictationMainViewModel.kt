/*
 * Loads memorized-word entries by uwid, keeps parsed entries in memorizeCache, and rebuilds each
 * entry's word list and short description from synced lesson words and the current selection
 * state. getMemorizeInfo reads the cache first and parses the stored ".memorize" JSON on a miss.
 * It then calls updateDescription unless a cached description can be reused. updateDescription
 * merges lesson-word statuses into item.list and drops words found in
 * DictationSelectionStore.selectedWordMap to form selectList. It then joins the remaining words
 * with "、" up to a device-dependent length. The other public methods launch coroutines that hand
 * off to body functions.
 */
package cn.telleto.android.digitize.module.common.dictation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppHolder
import welderex.hub.DictationSelectionStore
import welderex.hub.DictationSyncStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class DictationMainViewModel : BaseViewModel() {
    public companion object {
        public const val DEFAULT_LIMIT: Int = 0
    }

    public var parentLessonId: String? = null
    public var lessonId: String? = null

    public val dictationLiveData: MutableLiveData<Any?> = MutableLiveData()
    public val selectedUwids: ArrayList<String> = ArrayList()
    public var uwidList: ArrayList<MemorizeDictInfo> = ArrayList()
    /**
     * Keyed by uwid; a missing or null entry makes the next getMemorizeInfo call read and parse
     * the stored data again.
     */
    public val memorizeCache: LinkedHashMap<String, MemorizeDictInfo?> = LinkedHashMap()
    public val lessonIdLiveData: MutableLiveData<Any?> = MutableLiveData()

    public val memorizeInfoLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * 获取记忆中的词列表
     */
    public fun getLessonIdList(parentLessonId: String) {
        // Stored on the field because getMemorizeInfo and updateDescription read parentLessonId
        // from here rather than taking it as an argument.
        this.parentLessonId = parentLessonId
        viewModelScope.launch(Dispatchers.IO) {
            getLessonIdListBody(parentLessonId)
        }
    }

    public fun getMemorizeInfo(uwid: String, isRefresh: Boolean): MemorizeDictInfo? {
        var listBean: MemorizeDictInfo? = memorizeCache[uwid]
        // Only a cache miss reads the ".memorize" data; a null parse result is not cached, so a
        // later call tries again.
        if (memorizeCache[uwid] == null) {
            val jsonString = getCikuDataByKey(uwid, ".memorize")
            if (jsonString != null) {
                AppHolder.getInstance()
                val bean: MemorizeDictInfo? = Gson().fromJson(jsonString, MemorizeDictInfo::class.java)
                if (bean != null) {
                    memorizeCache[uwid] = bean
                    listBean = bean
                    // parentId is stamped only when the entry is freshly parsed; cached entries
                    // keep whatever parentId they already had.
                    listBean.parentId = parentLessonId
                }
            }
        }
        // A non-empty desc is reused unless isRefresh is true; a null listBean still reaches
        // updateDescription, which returns at once.
        if (!isRefresh && listBean != null) {
            if (!listBean.desc.isNullOrEmpty()) {
                return listBean
            }
        }
        updateDescription(listBean)
        return listBean
    }

    public fun updateDescription(item: MemorizeDictInfo?) {
        if (item == null) {
            return
        }
        if (item.list == null) {
            item.list = ArrayList()
        }
        val list: List<DictWord> = DictationSyncStore.getDictationLessonWords(parentLessonId, item.id)
        for (i in list) {
            WelderexLogApi.info(
                TAG,
                "getDictationLessonWord() id = ${item.id} " +
                    "uwid = ${i.uwid} word = ${i.word} word.status = ${i.dictationStatus} item.list = ${item.list?.size}"
            )
            val uwid = i.uwid ?: continue
            // A dictationStatus of 3 removes the uwid from item.list; any other status, including
            // null, adds it only if it is absent, so this step adds no duplicates.
            if (i.dictationStatus == null || i.dictationStatus != 3) {
                if (item.list?.contains(uwid) == false) {
                    item.list?.add(uwid)
                }
            } else {
                item.list?.remove(uwid)
            }
        }

        // Keeps only uwids with no selectedWordMap entry under the key item.id + uwid; for
        // example, id "L1" and uwid "w9" look up "L1w9".
        item.selectList = item.list?.filter { i ->
            val entity = DictationSelectionStore.selectedWordMap[item.id + i]
            entity == null
        }
        val sb: StringBuilder = StringBuilder()
        // The description stops after about 200 characters on tablets and 30 on other devices.
        val limit = if (WelderexAppUiApi.isTabletDevice()) {
            200
        } else {
            30
        }
        for (uwid in item.selectList.orEmpty()) {
            // Words whose uwid starts with "c" take their text from the synced lesson words; all
            // others are parsed from their ".dict" data.
            if (uwid.startsWith("c")) {
                val lessonWord = list.firstOrNull { it.uwid == uwid }
                lessonWord?.word?.let { sb.append(it) }
            } else {
                val bean = Gson().fromJson<DictWord>(
                    getCikuDataByUwid(uwid, ".dict") ?: "",
                    object : TypeToken<DictWord>() {}.type
                )
                bean?.word?.let { sb.append(bean.word) }
            }
            // The check runs after a word is added and before its separator, so the text can pass
            // the limit by one word. For example, 28 characters plus a 5-character word gives 33,
            // and the loop stops with no trailing separator.
            if (sb.length >= limit) {
                break
            }
            // If a word yields no text, the previous separator is still last, and this check keeps
            // "、、" from appearing.
            if (!sb.endsWith("\u3001")) {
                sb.append("\u3001")
            }
        }
        // Drops the separator left after the last word when the loop ends without reaching the
        // limit.
        item.desc = if (sb.endsWith("\u3001")) {
            sb.dropLast(1).toString()
        } else {
            sb.toString()
        }
    }

    public fun syncDictationData() {
        viewModelScope.launch {
            syncDictationDataBody()
        }
    }

    /**
     * 获取做题进度
     */
    public fun getDictationRecord() {
        // Runs on the IO dispatcher, unlike syncDictationData, which uses viewModelScope's default
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            getDictationRecordBody()
        }
    }
}
