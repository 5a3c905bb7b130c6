/*
 * Updates the posted question list when a word is marked as mastered or that mark is undone.
 * Undoing re-adds the word's cached questions from phases after quizType. Marking removes the
 * word's questions after the current index. The list is then re-sorted and posted as a copy.
 */
package cn.telleto.android.digitize.module.exam.vm

import cn.telleto.android.digitize.pojo.ExamQuizInfo

import welderex.hub.SortComparator

suspend fun ExamHomeViewModel.masterishUwidRemovePages(revert: Boolean, uwid: String) {
    val curQuestionList = questionList.value

    if (revert) {
        // 撤销：恢复该单词后续阶段的题目
        val toRestore = mutableListOf<ExamQuizInfo>()
        for (question in cachedQuestions) {
            if (question.uwid == uwid && question.phase > quizType.get()) {
                toRestore.add(question)
            }
        }
        // Removing before adding keeps restored entries from appearing twice.
        curQuestionList?.removeAll(toRestore)
        curQuestionList?.addAll(toRestore)
    } else {
        // 移除当前题之后同一单词的题目
        val toRemove = mutableListOf<ExamQuizInfo>()
        // Entries up to and including the current question stay: at index 3, the scan starts at 4.
        val currentLimit = (currentIndex.value ?: 0) + 1
        val size = curQuestionList?.size ?: 0
        for (i in currentLimit until size) {
            val info = curQuestionList?.get(i)
            if (info != null && info.uwid == uwid) {
                toRemove.add(info)
            }
        }
        curQuestionList?.removeAll(toRemove)
    }

    if (curQuestionList != null && curQuestionList.size > 1) {
        curQuestionList.sortWith(SortComparator(17))
    }
    val newList = mutableListOf<ExamQuizInfo>()
    if (curQuestionList != null) {
        newList.addAll(curQuestionList)
    }
    questionList.postValue(newList)
}
