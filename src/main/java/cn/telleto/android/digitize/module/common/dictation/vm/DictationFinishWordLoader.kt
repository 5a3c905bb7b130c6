/*
 * For each lesson id in state.history, builds that lesson's word list, adds it to state.results
 * and posts the total word count to state.progress. Lesson data comes from the ".memorize" entry,
 * or from the sync store if that entry is missing. Words come from ".example" or ".dict" lookups
 * of the lesson's uwids and skip any already in DictationCache. Sync-store records are then merged
 * in: records with status other than 3 are added if they are not cached or listed yet, and
 * status-3 records remove their word. For each lesson, results get the lesson object first and
 * then its words.
 */
package cn.telleto.android.digitize.module.common.dictation.vm

import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welderex.hub.DictationCache
import welderex.hub.DictationSyncStore
import welderex.hub.GsonFactory
import welderex.hub.LiveDataSetter
import welderex.hub.WordAudioViewModel

internal class DictationFinishWordLoader(
    private val state: WordAudioViewModel,
    private val parentId: String,
) {
    operator fun invoke() {
        // Running total over all lessons; it is posted once, after the loop.
        var count = 0
        for (lessonId in state.history) {
            val lessonWordList = mutableListOf<DictWord>()
            // 词库中没有课程数据时，使用同步记录中的课程
            val lessonData = state.getCikuDataByKey(lessonId, ".memorize")?.let {
                Gson().fromJson(it, MemorizeDictInfo::class.java)
            } ?: DictationSyncStore.getDictationLesson(lessonId) ?: continue

            lessonData.apply {
                // The lesson's own parentId is overwritten with the loader's parentId.
                this.parentId = this@DictationFinishWordLoader.parentId
                // 将 video dict word 放入lessonWordList
                lessonData.list?.forEach { uwid ->
                    if (DictationCache.dictations["$lessonId$uwid"] == null) {
                        // The cache key is the lesson id followed by the uwid, e.g. "L1" and "w2"
                        // give "L1w2". The example entry is preferred and the dict entry is the
                        // fallback.
                        val videoData = state.getCikuDataByUwid(uwid, ".example") ?: state.getCikuDataByUwid(uwid, ".dict")
                        videoData?.let {
                            GsonFactory.create().fromJson<DictWord>(it, object : TypeToken<DictWord>() {}.type)?.apply {
                                dictationLessonId = lessonId
                                lessonWordList.add(this)
                            }
                        }
                    }
                }
            }


            //维护lessonWordList
            DictationSyncStore.getDictationLessonWords(parentId, lessonId).forEach { dictation ->
                if (dictation.dictationStatus != 3) {
                    // This key uses the record's own dictationLessonId, not the loop's lessonId.
                    // The none() check keeps a uwid from being listed twice.
                    if (DictationCache.dictations["${dictation.dictationLessonId}${dictation.uwid}"] == null &&
                        lessonWordList.none { it.uwid == dictation.uwid }
                    ) {
                        // A uwid starting with "c" adds the synced record itself; other uwids are
                        // rebuilt from a word or sentence lookup and dropped if both return null.
                        if(dictation.uwid?.startsWith("c") == true){
                            // The synced record is moved to the current lesson before it is added.
                            dictation.dictationLessonId = lessonId
                            lessonWordList.add(dictation)
                        }else{
                            // A dict-word miss falls back to a sentence lookup using gtype as a
                            // string.
                            val lessonWord = state.getDictWordByUwid(dictation.uwid) ?: state.getSentenceByUwid(dictation.uwid, state.gtype.toString())
                            lessonWord?.apply {
                                dictationLessonId = lessonId
                                lessonWordList.add(this)
                            }
                        }
                    }
                } else {
                    //从单词列表中移除已完成的单词
                    lessonWordList.firstOrNull {
                        // Only the first entry with a matching uwid is removed per status-3
                        // record.
                        it.uwid == dictation.uwid
                    }?.let { lessonWordList.remove(it) }
                }
            }

            lessonData.apply {
                // Set after the merge, so wordCount matches the words added just after this
                // header.
                wordCount = lessonWordList.size
                state.results.add(this)
            }
            state.results.addAll(lessonWordList)

            count += lessonWordList.size
        }
        LiveDataSetter.post(count, state.progress)
    }
}
