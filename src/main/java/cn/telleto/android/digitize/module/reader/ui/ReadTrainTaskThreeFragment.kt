/*
 * Shows one training question with an option list and a single question image, then reveals the
 * result and the correct answer. newInstance stores the question and task positions in arguments,
 * and loadData reads them back to start that task on this fragment's view model, using the shared
 * model's loaded material. createObserver links the view model's outputs to the UI: the question
 * feed sets the adapter's correctIndex, the last-index feed marks the answer as shown and posts a
 * result line, and the image flow fills the question image view.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.telleto.android.digitize.databinding.FragmentReadTaskThreeBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import cn.telleto.android.digitize.pojo.InsideImage
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.module.listen.vm.ListenTrainViewModel
import cn.telleto.android.digitize.module.reader.vm.ReadTrainingViewModel
import welderex.hub.ReadViewModel
import welderex.hub.ReadingTaskViewModel
import welderex.hub.TaskThreeAdapter
import kotlinx.coroutines.flow.collectIndexed

class ReadTrainTaskThreeFragment :
    BaseVmDbFragment<ReadingTaskViewModel, FragmentReadTaskThreeBinding>() {

    /**
     * Supplies the material info, source and answer list that loadData passes to startTask.
     */
    val sharedModel: ReadViewModel by lazy { createViewModel(ReadViewModel::class.java) }

    /** The hosting reading or listening training screen's view models, as in ReadTrainTaskOneFragment. */
    val parentViewModel by lazy { getActivityViewModel(ReadTrainingViewModel::class.java) }
    val listenViewModel by lazy { getActivityViewModel(ListenTrainViewModel::class.java) }

    private val adapter by lazy {
        // The option click listener gets both the adapter and this fragment.
        TaskThreeAdapter(requireContext()).also { it.clickListener = TaskThreeOptionClickListener(it, this) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_read_task_three
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        vm.lastIndexLiveData.observe(this) {
            // Negative values are ignored. For a value of 3, the adapter's lastIndex becomes 2.
            if (it >= 0) {
                adapter.apply {
                    answerShown = true
                    notifyDataSetChanged()
                    lastIndex = it - 1
                    // A missing or non-numeric result counts as 0, so the answer is reported as
                    // wrong.
                    val isRight = (vm.historyEntity?.result?.toIntOrNull() ?: 0) > 0
                    val question = vm.questionLiveData.value
                    val answer = question?.getAnswerContentString()
                    val resultString = StringBuilder().apply {
                        append(if (isRight) getString(R.string.task_result_right) else getString(R.string.task_result_wrong))
                        append(getString(R.string.task_showing_answer_format, answer))
                    }
                    // postValue is used, so the result text reaches observers asynchronously.
                    vm.resultLiveData.postValue(resultString.toString())
                }
            }
        }
        vm.questionLiveData.observe(this) {
            val specialAnswer = it.getAnswerContentString()
            // Takes the first option whose text contains the answer string. For options ["A. cat",
            // "B. dog"] and answer "dog", the result is 1. If no option matches, indexOfFirst
            // gives -1, which is passed on unchanged. Only a null option list falls back to 0.
            val correctIndex = it.option?.indexOfFirst { option ->
                option.contains(specialAnswer)
            }
            adapter.apply {
                this.correctIndex = correctIndex ?: 0
                notifyDataSetChanged()
            }
        }
        lifecycleScope.launchWhenCreated {
            // Collection runs while the fragment is at least CREATED and restarts each time it
            // returns to that state. Each restart counts indexes from 0 again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Only the first emitted image is shown; tapping it opens the full-screen viewer
                vm.imageFlow.collectIndexed { index, value ->
                    if (index == 0) {
                        binding.ivQuestionImg1.setImageBitmap(value.second)
                        binding.ivQuestionImg1.setOnClickListener {
                            val image = InsideImage()
                            image.name = value.first
                            // The viewer receives a one-item list built from the emitted name,
                            // with an initial position of 0.
                            context?.startActivity(Intent(context, ImageShowActivity::class.java).apply {
                                putExtra("extra_type", 4)
                                putExtra("extra_postion", 0)
                                putExtra("extra_hide_indicator", true)
                                putExtra("extra_images", arrayListOf(image))
                                putExtra("IMAGE_SCALETYPE", 2)
                            })
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Missing arguments default both positions to 0.
        val questionPosition = arguments?.getInt("extra_question_position", 0) ?: 0
        val taskPosition = arguments?.getInt("extra_task_position", 0) ?: 0
        // Returns without starting anything if the material has not loaded yet. A taskPosition
        // outside the task list throws.
        val tasks = sharedModel.materialInfo.value?.tasks ?: return
        vm.startTask(sharedModel.source, tasks[taskPosition], questionPosition, sharedModel.answers.size)
    }

    override fun initViews() {
        binding.vm = vm
        binding.adapter = adapter
        binding.click = ClickHandler()
    }

    inner class ClickHandler {
        val fragment: ReadTrainTaskThreeFragment get() = this@ReadTrainTaskThreeFragment

    }

    companion object {
        /**
         * These keys must match the ones loadData reads.
         */
        fun newInstance(questionPosition: Int, taskPosition: Int): ReadTrainTaskThreeFragment {
            val instance = ReadTrainTaskThreeFragment()
            val bundle = bundleOf(
                "extra_question_position" to questionPosition,
                "extra_task_position" to taskPosition
            )
            instance.arguments = bundle
            return instance
        }
    }
}
