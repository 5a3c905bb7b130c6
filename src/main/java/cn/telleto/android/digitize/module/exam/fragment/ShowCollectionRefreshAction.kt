/*
 * No-argument callback that asks the fragment's view model to refresh the collection state.
 */
package cn.telleto.android.digitize.module.exam.fragment

internal class ShowCollectionRefreshAction(private val fragment: ExamTestDetailCardFragment) :
    () -> Unit {
  /**
   * 刷新状态。
   */
  override fun invoke() {
    fragment.viewModel.refreshCollectionState()
  }
}
