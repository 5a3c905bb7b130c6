/*
 * Forwards a word's mastered-state change from the quiz card fragment to the parent view model,
 * which refreshes the quiz list for that uwid.
 */
package cn.telleto.android.digitize.module.exam.fragment

internal class OnMasterishAction(private val fragment: ExamTestDetailCardFragment) : (String,
                                                                                     Boolean) -> Unit {

  /**
   * 单词掌握状态修改后的回调。
   *
   * @param uwid       试题对应的单词uwid
   * @param isMastered 是否掌握
   */
  override fun invoke(uwid: String, isMastered: Boolean) {
    fragment.parentViewModel.refreshQuizList(uwid, isMastered)
  }

}
