/*
 * A zero-argument action that first calls the supplied callback with an empty string, then passes
 * the quiz at the current index to updateBookmark.
 */
package cn.telleto.android.digitize.module.exam.activity

/**
 * 答题操作回调
 *
 * 先以空字符串调用回调，再对当前题目调用updateBookmark
 */
class WordExamQuizAction(
    private val callback: (String) -> Unit,
    private val activity: WordExamActivity
) : () -> Unit {

    override fun invoke() {
        callback("")
        // Nothing more happens when the index, the list or that quiz is null.
        activity.viewModel.currentIndex.value?.let { index ->
            val quiz = activity.viewModel.quizList.value?.get(index)
            quiz?.let {
                activity.updateBookmark(it)
            }
        }
    }
}
