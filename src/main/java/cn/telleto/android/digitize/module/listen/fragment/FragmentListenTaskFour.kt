/*
 * Hosts a listening question list whose adapter shares the fragment's ReadViewModel, and wires
 * commit and next click dispatchers into the layout. Submitting requires every question to have a
 * non-negative selection. The answers are then summarized in a coroutine on the view model scope,
 * and the result callback opens a result dialog whose callbacks point back to this fragment. Once
 * the view model reports the task finished, the adapter switches to showing answers, and the
 * restart action offers a restart dialog instead of resubmitting.
 */
package cn.telleto.android.digitize.module.listen.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.FragmentListenTaskFourBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AnswerSummaryCoroutine
import welderex.hub.ClickDispatcher
import welderex.hub.ClickDispatcher9
import welderex.hub.ConsumableValue
import welderex.hub.DialogHelper
import welderex.hub.ListenTaskDismissHandler
import welderex.hub.ListenTaskFourAdapter
import welderex.hub.ReadViewModel
import welderex.hub.TypedPair
import kotlinx.coroutines.launch

/**
 * fragment_listen_task_four.xml
 */
class FragmentListenTaskFour : BaseVmDbFragment<BaseViewModel, FragmentListenTaskFourBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Adapter for the task's questions.
     */
    val adapter: ListenTaskFourAdapter by lazy {
        // The adapter receives the same view model instance as the fragment. Because
        // initialization is lazy, the first access must come after the fragment is attached, since
        // requireContext throws otherwise.
        ListenTaskFourAdapter(requireContext(), viewModel).apply {
            this.nameHandler = ListenTaskFourNameHandler(this@FragmentListenTaskFour)
        }
    }

    /**
     * ViewModel holding the read task data.
     */
    override val viewModel: ReadViewModel by lazy {
        obtainViewModel(ReadViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_listen_task_four

    /**
     * Shows the answers in the list once the task is finished.
     */
    override fun observeState() {
        viewModel.isFinished.observe(this) {
            if (it) {
                adapter.showAnswers = true
                // A full data-set change rebinds every visible row, so the new showAnswers flag
                // reaches all of them at once.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun bindViews() {
        binding.vm = viewModel
        binding.adapter = adapter
        binding.btnListenCommit.setOnClickListener(ClickDispatcher9(this, 5))
        binding.btnListenNext.setOnClickListener(ClickDispatcher(this, 4))
    }

    override fun loadData5() {
    }

    /** Checks that every question is answered, then saves the result (see [submitAnswers]). */
    fun checkAndSaveRecord() = submitAnswers()

    /**
     * Submit answers once every question has a selection; otherwise shows a hint.
     */
    fun submitAnswers() {
        // A null question list makes submission a silent no-op. An empty list passes the check,
        // since all on an empty collection is true.
        val questions = adapter.questions ?: return
        // A null selection is mapped to -1, so null and negative selections both count as
        // unanswered; for example, selections 0, 2 and null fail the check.
        val allAnswered = questions.all { (it.selection ?: -1) >= 0 }
        if (!allAnswered) {
            showToast(getString(R.string.exam_need_finish_hint))
            return
        }
        val resultAction = AnswerResultAction(questions, this)
        viewModel.loadingEvent.postValue(ConsumableValue(false))
        // The summary runs in the view model's scope rather than the fragment's, so it is tied to
        // the view model's lifetime.
        viewModel.viewModelScope.launch {
            AnswerSummaryCoroutine(questions, resultAction, viewModel).run()
        }
    }

    /**
     * Result callback for the answer submission: shows [ListenTaskFourResultDialog].
     */
    internal class AnswerResultAction(
        private val questions: List<ReadMaterialInfo.ReadQuestion>,
        val fragment: FragmentListenTaskFour
    ) : (TypedPair<Int, String>) -> Unit {

        override fun invoke(result: TypedPair<Int, String>) {
            val correct = result.first
            // The wrong count is the question total minus the correct count; for example, 10
            // questions with 7 correct gives 3 wrong. The star value reuses the correct count
            // unchanged.
            val wrong = questions.size - result.first
            val answerList = result.second
            val stars = result.first

            ListenTaskFourResultDialog().apply {
                arguments = bundleOf(
                    "extra_right" to correct,
                    "extra_wrong" to wrong,
                    "extra_answer" to answerList,
                    "extra_star" to stars
                )
                // Each dialog callback is given the fragment rather than the dialog, so its action
                // is carried out against this fragment.
                flagSetter = ListenTaskFourFlagSetter(fragment)
                continueCallback = ListenTaskFourReloadAction(fragment)
                restartCallback = ListenTaskFourEventEmitter(fragment)
            }.show(fragment.childFragmentManager, fragment.logTag)
        }
    }

    /**
     * Shows the restart hint dialog when the task is finished; otherwise submits the answers.
     */
    class RestartExamAction(private val fragment: FragmentListenTaskFour) : () -> Unit {

        override fun invoke() {
            // A null isFinished value counts as not finished and falls through to submission.
            if (fragment.viewModel.isFinished.value == true) {
                DialogHelper.showCommonDialogTwoTitles(
                    fragment.context,
                    null,
                    R.string.listen_restart_hint,
                    R.string.dialog_sure,
                    ListenTaskDismissHandler(fragment)
                )
            } else {
                fragment.submitAnswers()
            }
        }
    }

    /**
     * Navigate to the listening training activity with the current task id and task list.
     */
    fun openTrainingActivity() {
        // The host activity is finished before the training activity is started with the current
        // task id and page list as extras.
        finishHostActivity()
        val intent = Intent(activity, ListenTrainingActivity::class.java)
        intent.putExtra("extra_task_id", viewModel.taskId)
        intent.putExtra("extra_task_all", viewModel.pageList)
        startActivity(intent)
    }
}
