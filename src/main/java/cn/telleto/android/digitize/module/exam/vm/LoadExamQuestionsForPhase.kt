/*
 * Builds the question list for one exam phase of a book and posts it. The book's review category
 * supplies the daily limits, and the word library is split into daily task buckets. Practice words
 * come from buckets 4 and 5, minus bucket 1, and are then ordered or shuffled before the words for
 * examPhase are picked. Words without a question of that phase's type are recorded as done rather
 * than queued. The rest become sorted ExamQuizInfo entries, with one empty entry at the end, and
 * go into cachedQuestions and questionList.
 */
package cn.telleto.android.digitize.module.exam.vm

import cn.telleto.android.digitize.pojo.ExamQuizInfo
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb

import com.welderex.framework.api.WelderexAppLearningApi

import welderex.hub.DatabaseHolder
import welderex.hub.SortComparator
import welderex.hub.StringChecks

import java.util.ArrayList

suspend fun ExamHomeViewModel.loadExamQuestionsForPhase(
    bookId: String,
    isCheckinCampVocabulary: Boolean,
    isReviewMode: Boolean,
    examPhase: Int
){
    
    val infos = ArrayList<ExamQuizInfo>()

    val wordDetail = ReviewLearningDb.getReviewCategoryChild(bookId)
    // Limits are recomputed only when bookId differs from the category's indexkey, and wordDetail
    // is changed in place.
    if (isCheckinCampVocabulary && bookId != wordDetail?.indexkey) {
        val wordLibraryList = DatabaseHolder.database.getPlanSourceUwidListAsync(
            bookId,
            false,
            0
        )
        if (wordLibraryList != null && wordLibraryList.isNotEmpty()) {
            val checkInInDay = WelderexAppLearningApi.getCheckInCampRegisterInfo()
            val needDay = StringChecks.toDayCount(checkInInDay)
            // Ceiling division spreads the library over the camp days: 100 words over 30 days
            // gives (100 + 29) / 30 = 4 per day.
            wordDetail?.limit = ((wordLibraryList.size + needDay - 1) / needDay)
            wordDetail?.limitReview = ((wordLibraryList.size + needDay - 1) / needDay)
        }
    }

    val getLimitWord: suspend (String) -> ArrayList<String> = { catId: String ->
        val list = ArrayList<String>()
        var limitWord = 1
        if (wordDetail != null && wordDetail.order == 501) {
            // For order 501, the unit is unitData minus one, floored at 0, so missing or
            // non-numeric unitData gives 0; other orders keep 1.
            val unitStr = wordDetail.unitData?.toIntOrNull() ?: 1
            val unit = if ((unitStr - 1) < 0) 0 else unitStr - 1
            limitWord = unit
        }
        val wordLibraryList = DatabaseHolder.database.getPlanSourceUwidListAsync(catId, !isCheckinCampVocabulary, limitWord)
        if (wordLibraryList != null) list.addAll(wordLibraryList)
        list
    }
    val wordLibraryList = getLimitWord(bookId)
    val todayTasks = ReviewLearningDb.getDailyLearningTaskSplit(
        DatabaseHolder.database, wordDetail?.limit ?: 1, wordDetail?.limitReview ?: 1, bookId, wordLibraryList
    )

    val todayTasksPractice = ArrayList<String>()

    if (isReviewMode) {
        // Review mode takes only bucket 5; otherwise bucket 4 is used, plus bucket 5 unless this
        // is check-in camp vocabulary.
        todayTasksPractice.addAll(todayTasks[5])
    }else{
        todayTasksPractice.addAll(todayTasks[4])
        if (!isCheckinCampVocabulary) {
            todayTasksPractice.addAll(todayTasks[5])
        }
    }

    todayTasksPractice.removeAll(todayTasks[1].toSet())

    if (!wordLibraryList.isNullOrEmpty() && todayTasksPractice.isNotEmpty()) {
        if (isCheckinCampVocabulary) {
            // Check-in camp keeps library order: each word sorts by its index in wordLibraryList,
            // and words not in the map sort as index 0.
            fun <T> List<T>.reorderByKeyOrder(keyOrder: Map<T, Int>, defaultValue: Int = 0): List<T> {
                return this.sortedBy { item ->
                    keyOrder.getOrDefault(item, defaultValue)
                }
            }
            // 按照 wordLibraryList 的顺序重新排列：
            val wordIndexMap = wordLibraryList.withIndex().associate { it.value to it.index }
            todayTasksPractice.reorderByKeyOrder(wordIndexMap)
                .also {
                    todayTasksPractice.clear()
                    todayTasksPractice.addAll(it)
                }
        } else {
            todayTasksPractice.shuffle()
        }
    }

    val test11 = ReviewLearningDb.getTodayNeedLearnWords2(bookId, todayTasksPractice)
    var test: ArrayList<String>? = test11?.get(examPhase)

    // For phases 0 and 1 in the camp, a missing or empty phase list falls back to all practice
    // words.
    if (isCheckinCampVocabulary && (examPhase == 1 || examPhase == 0)) {
        if (todayTasksPractice.isNotEmpty() && (test == null || test?.isEmpty() == true)) {
            test = ArrayList(todayTasksPractice)
        }
    }

    // Phases 0 and 1 keep their order; later phases are shuffled.
    if (examPhase > 1) test?.shuffle()

    test?.forEach { word ->
        if (examPhase != 5 && examPhase != 1) {
            val data = loadQuestionEntity(word)
            val hasChinese = data?.let { entity ->
                entity.questions?.values?.any { questions ->
                    questions.any { question ->
                        question.type == examPhase.toString()
                    }
                }
            } ?: false
            if (!hasChinese) {
                // 没有该题型的单词直接记为已完成
                ReviewLearningDb.addLearningRecord3(
                    uwid = word,
                    status = 1,
                    type = examPhase,
                    indexKey = bookId.toString(),
                    selectPhaseCount = ReviewLearningDb.getExamQuizSetting2(bookId).size
                )
                return@forEach
            }
        }
        infos.add(ExamQuizInfo(examPhase, word))
    }
    if (infos.size > 1) {
        infos.sortWith(SortComparator(16))
    }
    // The empty entry is added after sorting, so it stays last.
    infos.add(ExamQuizInfo())
    cachedQuestions.addAll(infos)
    questionList.postValue(infos)
}
