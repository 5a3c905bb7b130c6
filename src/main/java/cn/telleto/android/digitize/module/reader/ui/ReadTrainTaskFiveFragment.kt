/*
 * Hosts one question of a reading task. Factory stores the question and task positions, and
 * bindViews sets the layout's vm and click variables before the base setup. initView picks the
 * task from ReadMaterialViewModel's materialInfo and starts it on ReadingTaskViewModel.
 */
package cn.telleto.android.digitize.module.reader.ui

import androidx.core.os.bundleOf
import cn.telleto.android.digitize.databinding.FragmentReadTaskFiveBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ReadMaterialViewModel
import welderex.hub.ReadingTaskViewModel

class ReadTrainTaskFiveFragment :
    BaseVmDbFragment<ReadingTaskViewModel, FragmentReadTaskFiveBinding>() {

    object Factory {
        fun newInstance(position: Int, taskPosition: Int) = ReadTrainTaskFiveFragment().apply {
            arguments = bundleOf(
                "extra_question_position" to position,
                "extra_task_position" to taskPosition
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_read_task_five

    override fun initObserver() {

    }

    inner class ClickHandler
    override fun bindViews() {
        binding.also {
            it.setVm(viewModel)
            it.setClick(ClickHandler())
        }
        // The layout variables are set first; the base then runs initView.
        super.bindViews()
    }

    /**
     * Lazy, so obtainViewModel runs on first use in initView rather than at construction.
     */
    val taskViewModel by lazy { obtainViewModel(ReadMaterialViewModel::class.java) }

    override fun initView() {
        // If the arguments or keys are missing, both positions fall back to 0.
        val position = arguments?.getInt("extra_question_position", 0) ?: 0
        val taskPosition = arguments?.getInt("extra_task_position", 0) ?: 0
        // With no materialInfo or no tasks, nothing starts. Otherwise taskPosition must index into
        // tasks: newInstance(2, 1) starts tasks[1] with position 2, while a taskPosition past the
        // end throws IndexOutOfBoundsException.
        taskViewModel.materialInfo.value?.tasks?.let {
            viewModel.startTask(
                taskViewModel.lastText,
                it[taskPosition],
                position,
                taskViewModel.items.size
            )
        }
    }
}
