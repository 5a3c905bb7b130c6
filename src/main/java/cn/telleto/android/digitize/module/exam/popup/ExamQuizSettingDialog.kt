/*
 * Shows a quiz-settings dialog for one book. newInstance stores the book id in the arguments, and
 * initData reads it back, copies it into the QuizSelectViewModel and turns the saved setting from
 * StudyPlanApi into phase flags. bindView then hands the view model and a click handler to the
 * layout's data binding.
 */
package cn.telleto.android.digitize.module.exam.popup

import android.content.DialogInterface
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.databinding.FragmentDialogQuizSelectSettingBinding
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.QuizSelectViewModel

/**
 * 测验设置对话
 *
 */
class ExamQuizSettingDialog : BaseVmDbDialogFragment<QuizSelectViewModel, FragmentDialogQuizSelectSettingBinding>() {

    // dismissCallback is the base dialog's; it runs on every dismiss path, not only a button tap.

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    override fun getLayoutId() = R.layout.fragment_dialog_quiz_select_setting

    override fun initView() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        // super.onDismiss runs dismissCallback, so the dialog is already closing when it runs.
        super.onDismiss(dialog)
    }

    override fun initData() {
        // Only newInstance sets this entry. A dialog built any other way has no arguments, and
        // initData then leaves the view model untouched.
        val bookId = arguments?.getString("extra_book_id")

        if (bookId != null) {

            val vm = viewModel()

            vm.bookId = bookId

            val phaseList = StudyPlanApi.getExamQuizSetting(bookId)
            // Each entry is compared as text. For a setting of [3, 5], phases 3 and 5 are posted
            // true, phase 4 keeps its current value, and any other number is ignored.
            val checkedPhaseList = phaseList.map { it.toString() }

            // Failures while posting are swallowed here, but a failure inside getExamQuizSetting
            // above still propagates.
            runCatching {
                for (checkedNum in checkedPhaseList) {
                    when (checkedNum) {
                        "3" -> vm.phase3Enabled.postValue(true)

                        "4" -> vm.phase4Enabled.postValue(true)

                        "5" -> vm.phase5Enabled.postValue(true)
                    }
                }
            }
        }
    }

    override fun bindView() {

        val binding = dataBinding()

        // 点击事件处理
        binding.click = ClickHandler()

        binding.vm = viewModel()


    }

    /**
     * 点击事件处理
     *
     */
    inner class ClickHandler {
    }

    companion object Factory {
        fun newInstance(bookId: String): ExamQuizSettingDialog {

            val fragment = ExamQuizSettingDialog()

            // The key must match the one initData reads, or the dialog opens with no book.
            fragment.arguments = bundleOf(

                "extra_book_id" to bookId

            )

            return fragment
        }
    }
}
