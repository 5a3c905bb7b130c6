/*
 * Builds resultList for each lesson in lessonIds as a MemorizeDictInfo header followed by that
 * lesson's words, then posts the total word count. Words start from the memorize uwid list,
 * skipping entries already in DictationCache.processed. They are then reconciled with
 * DictationStore.wordsOf for the parent lesson. Calls append, so existing resultList entries
 * remain.
 */
package cn.telleto.android.digitize.module.dictation.vm

import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo

import com.welderex.framework.repo.io.api.FontRepository

import welderex.hub.DictationCache
import welderex.hub.DictationStore

fun DictationFinishViewModel.getWordList2(parentLessonId: String) {
    var wordCount = 0
    lessonIds.forEach {
        val wordList = mutableListOf<DictWord>()
        // Parsed ".memorize" data wins and DictationStore is only a fallback; a lesson with
        // neither adds nothing.
        var memorize = getCikuDataByKey(it, ".memorize")?.let {
            FontRepository.gson().fromJson(it, MemorizeDictInfo::class.java)
        }
        if (memorize == null) {
            memorize = DictationStore.memorizeInfo(it)
        }
        if (memorize != null) {
            memorize.parentId = parentLessonId
            memorize.list?.forEach { uwid ->
                var cacheId: String? = it + uwid
                if (DictationCache.processed[cacheId] == null) {
                    // ".example" data is preferred over ".dict" for the same uwid.
                    val wordCache = getCikuDataByUwid(uwid, ".example") ?: getCikuDataByUwid(uwid, ".dict")
                    if (wordCache != null) {
                        val dictWord: DictWord? = FontRepository.gson()
                            .fromJson(wordCache, DictationFinishViewModelGetWordList2Type().type)
                        if (dictWord != null) {
                            dictWord.dictationLessonId = it
                            wordList.add(dictWord)
                        }
                    }
                }
            }
            DictationStore.wordsOf(parentLessonId, it).forEach { word ->
                if (word.dictationStatus == 3) {
                    wordList.find { word.uwid == it.uwid }?.let {
                        wordList.remove(it)
                    }
                } else {

                    var cacheId = "" + word.dictationLessonId + word.uwid
                    var wordCache = DictationCache.processed[cacheId]
                    // The uwid check keeps memorize-list words from being added twice.
                    if (wordCache == null && wordList.none { w -> w.uwid == word.uwid }) {
                        if (word.uwid?.startsWith("c") == true) {
                            word.dictationLessonId = it
                            wordList.add(word)
                        } else {
                            var dictWord: DictWord? = getDictWordByUwid(word.uwid);
                            if (dictWord == null) {
                                dictWord = getSentenceByUwid(word.uwid, gtype.toString())
                          }


                          if (dictWord != null) {
                                dictWord.dictationLessonId = it
                                wordList.add(dictWord)
                            }
                        }
                    }
                }
            }
            // wordCount equals the entries appended right after this header.
            memorize.wordCount = wordList.size
            resultList.add(memorize)
            resultList.addAll(wordList)
            wordCount += wordList.size
        }
    }
    // Fires once, after all lessons, with the sum; postValue also works off the main thread.
    wordCountLiveData.postValue(wordCount)
}
