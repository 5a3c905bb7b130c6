/*
 * Builds the word list for one lesson and posts it to dictWordsLive, then posts true to statusLive
 * 300 ms later. Words come from the ".dict" data of each uwid in the lesson's ".memorize" entry.
 * Sync-store records are then merged in: records with status other than 3 are added, and status-3
 * records remove every entry with their uwid.
 */
package cn.telleto.android.digitize.module.common.dictation.vm

import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welderex.hub.DictationSyncStore
import welderex.hub.GsonFactory
import welderex.hub.ToolbarWordViewModel
import kotlinx.coroutines.delay

internal class DictationWordListLoader(
    private val state: ToolbarWordViewModel,
    private val lessonId: String,
    private val parentId: String,
) {
    suspend operator fun invoke() {
        // This is a var because the status-3 branch replaces it with a filtered copy.
        var resultDictation = mutableListOf<DictWord>()
        // If this is null, the list starts empty and only sync-store records can fill it.
        val lessonData = state.getCikuDataByKey(lessonId,".memorize")
        // Local copies make the unqualified names inside the apply blocks resolve to the loader's
        // values and not to a same-named receiver property. For example, data.parentId would
        // otherwise be assigned to itself.
        val parentId = this.parentId
        val lessonId = this.lessonId
        lessonData?.let {
            val data = Gson().fromJson(it, MemorizeDictInfo::class.java)
            data?.apply {
                this.parentId = parentId
                // 将video dict word 放入list
                data.list?.forEach { key ->
                    val videoData = state.getCikuDataByUwid(key,".dict")
                    videoData?.let {
                        GsonFactory.create().fromJson<DictWord>(it, object : TypeToken<DictWord>() {}.type)?.apply {
                            this.dictationLessonId = lessonId
                            resultDictation.add(this)
                        }
                    }
                }
            }
        }
//        维护 result 中的最新状态
        DictationSyncStore.getDictationLessonWords(parentId, lessonId).forEach { dictation ->
            if (dictation.dictationStatus != 3) {
                // A uwid starting with "c" is added as is, keeping its own dictationLessonId.
                if(dictation.uwid?.startsWith("c") == true){
                    resultDictation.add(dictation)
                }else if (dictation.uwid != null && resultDictation.none { it.uwid == dictation.uwid }){
                    state.getDictWordByUwid(dictation.uwid)?.apply {
                        this.dictationLessonId = lessonId
                        resultDictation.add(this)
                    }
                }
            } else {
//                如果lesson完成了 就在列表中移除
                if (dictation.uwid !=null) {
                    // Drops all entries with this uwid, not just the first.
                    resultDictation = resultDictation.filter {
                        it.uwid != dictation.uwid
                    }.toMutableList()
                }
            }
        }
        state.dictWordsLive.postValue(resultDictation)
        // Suspends the caller for 300 ms so statusLive is posted after the word list.
        delay(300)
        state.statusLive.postValue(true)
    }
}
