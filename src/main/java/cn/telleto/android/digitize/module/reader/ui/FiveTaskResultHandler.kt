package cn.telleto.android.digitize.module.reader.ui

import androidx.core.os.bundleOf

/**
 * 任务五答题结果处理
 */
class FiveTaskResultHandler(
        private val taskFiveFragment: ReadTrainTaskFiveFragment,
) : (String) -> Unit {

    override fun invoke(answer: String) {
        val poster = FiveTaskResultPoster(taskFiveFragment, answer)
        // A correct answer shows the dialog first and posts only when it is left (Continue, back
        // or a tap outside); any other answer posts at once.
        if (answer == "1") {
            taskFiveFragment.also { takeFiveFragment ->
                takeFiveFragment.vm.reportKey()
                // The star value passed to the dialog is always 0.
                val star = 0
                val count = takeFiveFragment.vm.getBlankCount()
                // The dialog is shown through childFragmentManager, so it belongs to this
                // fragment.
                ReadTrainResultDialog().also { dialog ->
                    dialog.arguments = bundleOf(
                            "extra_answer" to "",
                            "extra_result" to true,
                            "extra_star" to star,
                            "extra_star_count" to count,
                    )
                    dialog.onContinue = poster
                }.show(takeFiveFragment.childFragmentManager, "ReadTrainResultDialog.")
            }
        } else {
            poster.invoke()
        }
    }
}
