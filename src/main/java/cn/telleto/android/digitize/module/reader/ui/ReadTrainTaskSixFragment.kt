/*
 * Shows the sixth reading-training step using the same view model type as step one. It loads only
 * from the activity's reading material, with no listening fallback, and initData sets up no
 * observers or collectors.
 */
package cn.telleto.android.digitize.module.reader.ui

import cn.telleto.android.digitize.databinding.FragmentReadTaskSixBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel
import cn.telleto.android.digitize.module.reader.vm.ReadTrainingViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 环节六
 */
class ReadTrainTaskSixFragment :
    BaseVmDbFragment<ReadTaskOneViewModel, FragmentReadTaskSixBinding>() {

    val parentViewModel by lazy { getActivityViewModel(ReadTrainingViewModel::class.java) }

    override fun initData() {
    }

    override fun loadData() {
        val questionId = arguments?.getInt("extra_question_position", 0) ?: 0
        val taskId = arguments?.getInt("extra_task_position", 0) ?: 0
        // When the material or its tasks are null, nothing is loaded, and missing arguments
        // default both indices to 0.
        parentViewModel.materialData.value?.tasks?.let {
            viewModel.loadTask(
                parentViewModel.currentBookId, it[taskId], questionId,
                parentViewModel.readTasks.size, false
            )
        }
    }

    override fun initView() {
        dataBinding.vm = viewModel
        // ClickHandler has no members, so the layout's click variable gets an object with nothing
        // to call.
        dataBinding.click = ClickHandler()
    }

    /** The layout's click variable; task six's layout binds no click (as task five's). */
    inner class ClickHandler

    override fun getLayoutId(): Int = R.layout.fragment_read_task_six
}
