package cn.telleto.android.digitize.module.exam.fragment

/**
 * Lets the multi-input page serve as a (uwid, masterish) callback that forwards to the parent's
 * quiz list, as ExamTestSelectionFragmentOnMasterish does for the selection page.
 */
internal class ExamTestMultiInputFragmentOnMasterish(private val fragment: ExamTestMultiInputFragment) : Function2<String, Boolean, Unit> {
    override fun invoke(uwid: String, masterish: Boolean) {
        fragment.parentViewModel.refreshQuizList(uwid, masterish)
    }
}
