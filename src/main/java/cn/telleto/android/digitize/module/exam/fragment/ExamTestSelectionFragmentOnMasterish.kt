/*
 * Turns a (uwid, masterish) callback into a refreshQuizList call on the fragment's parent view
 * model.
 */
package cn.telleto.android.digitize.module.exam.fragment

internal class ExamTestSelectionFragmentOnMasterish(private val fragment: ExamTestSelectionFragment) : Function2<String, Boolean, Unit> {
    override fun invoke(uwid: String, masterish: Boolean) {
        fragment.parentViewModel.refreshQuizList(uwid, masterish)
    }
}
