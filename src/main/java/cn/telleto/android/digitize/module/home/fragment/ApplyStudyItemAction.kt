package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.module.home.vm.StudyViewModel

/**
 * Passes the value to the daily senses view model together with the study view model.
 */
class ApplyStudyItemAction(
    private val fragment: DailyUsageFragment,
    private val wordUid: String?
) : () -> Unit {
    override fun invoke() {
        val uid = wordUid
        // A null uid loads nothing. The fragment's view model must be a StudyViewModel, or the
        // cast throws.
        uid?.let {
            val viewModel = fragment.dailySensesViewModel()
            val studyViewModel = fragment.studyViewModel

            viewModel.loadWordDetails(studyViewModel, it, true)
        }
    }
}
