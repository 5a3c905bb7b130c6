/*
 * Builds the dictation queue for the selected lessons and then starts playback. For each lesson
 * key, it loads memorize info from stored JSON or from DictationSyncStore, then collects the
 * listed words that ProcessedRegistry has not recorded. Next it merges the lesson's synced words,
 * dropping those with status 3 and adding unseen ones. Each lesson that yields any words adds its
 * info, its words and its key to the view model's collections.
 */
package cn.telleto.android.digitize.module.dictation.vm

import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import welderex.hub.DictationSyncStore
import welderex.hub.DictationViewModel
import welderex.hub.GsonFactory
import welderex.hub.GsonHolder
import welderex.hub.LiveDataSetter
import welderex.hub.ProcessedRegistry

/**
 * A null selection adds nothing, but playback still starts.
 */
fun DictationViewModel.getWordList(selected: ArrayList<String>?, bookID: String) {
    selected?.forEach {
        val list = arrayListOf<DictWord>()
        val memorize = getCikuDataByKey(it, ".memorize")
            ?.let { raw ->
                GsonFactory.getInstance()
                Gson().fromJson(raw, MemorizeDictInfo::class.java)
            }
            ?: DictationSyncStore.getDictationLessonInfo2(it)

        if (memorize != null) {
            memorize.parentId = bookID

            memorize.list?.forEach { uwid ->
                val hasProcessed = ProcessedRegistry.processedMap[it + uwid] != null
                // The processed key joins the lesson key with the uwid, so a word done in one
                // lesson is still collected for another lesson.
                if (!hasProcessed) {
                    // The ".example" entry is used only when no ".dict" entry exists; a word with
                    // neither is skipped.
                    val raw = getCikuDataByUwid(uwid, ".dict")
                        ?: getCikuDataByUwid(uwid, ".example")
                    val dict = raw?.let { json ->
                        GsonHolder.getGson().fromJson<DictWord>(json, object : TypeToken<DictWord>() {}.type)
                    }

                    if (dict != null) {
                        dict.dictationLessonId = it
                        list.add(dict)
                    }
                }
            }

            DictationSyncStore.getDictationLessonWords(bookID, it)
                .forEach forEachDictWord@{ word ->
                    // 状态为 3 的词从列表中移除
                    if (word.dictationStatus == 3) {
                        // Only the first entry with the same uwid is removed.
                        list.find { l ->
                            l.uwid == word.uwid
                        }?.let { r ->
                            list.remove(r)
                        }
                        return@forEachDictWord
                    }

                    val hasProcessed = ProcessedRegistry.processedMap[it + word.uwid] != null
                    // The list check keeps a word already taken from the memorize list from being
                    // added twice.
                    if (!hasProcessed && list.none { l -> l.uwid == word.uwid }) {
                        // Uwids starting with "c" are added as given, with no lookup.
                        if (word.uwid?.startsWith("c") == true) {
                            word.dictationLessonId = it
                            list.add(word)
                            return@forEachDictWord
                        }

                        // Otherwise the word lookup comes first, then the sentence lookup with
                        // gtype.
                        val dict: DictWord? = getDictWordByUwid(word.uwid) ?: getSentenceByUwid(word.uwid, gtype.toString())
                        if (dict != null) {
                            dict.dictationLessonId = it
                            list.add(dict)
                        }
                    }
                }

            // A lesson with no words is left out entirely. wordCount is the final size, so 5
            // listed words with one of status 3 give 4.
            if (list.isNotEmpty()) {
                memorize.wordCount = list.size
                // The info entry goes in just before its own words, so selectedUwids interleaves
                // lesson headers and words.
                selectedUwids.add(memorize)

                selectedUwids.addAll(list)
                remainingWords.addAll(list)

                pendingUwids.add(it)
            }
        }
    }


    // This runs once all lessons are processed, even if none added words.
    playState = 100
    LiveDataSetter.setValue(100, countdownValue)
    toolbarConfigLiveData.postValue(lazyToolbarConfig)
    startPlayback()
}
