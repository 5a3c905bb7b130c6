/*
 * Shows the first reading-training step, taking its task from the activity's reading view model,
 * or from the listening view model when the reading material has no tasks. initData attaches the
 * observer and the event collector, loadData picks the task by argument indices, and initView
 * binds the view model and a click proxy.
 */
package cn.telleto.android.digitize.module.reader.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.telleto.android.digitize.databinding.FragmentReadTaskOneBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.listen.vm.ListenTrainViewModel
import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel
import cn.telleto.android.digitize.module.reader.vm.ReadTrainingViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ReadTaskFeedbackObserver
import welderex.hub.ReadTaskImageCollector

/**
 * 环节一
 */
class ReadTrainTaskOneFragment :
    BaseVmDbFragment<ReadTaskOneViewModel, FragmentReadTaskOneBinding>() {

    /**
     * Both are lazy, so each activity view model is looked up on first use rather than when the
     * fragment is built.
     */
    val parentViewModel by lazy { getActivityViewModel(ReadTrainingViewModel::class.java) }
    val listenViewModel by lazy { getActivityViewModel(ListenTrainViewModel::class.java) }

    override fun initData() {
        viewModel.savedIndex.observe(this, ReadTaskFeedbackObserver(this))
        lifecycleScope.launchWhenCreated {
            // Collection restarts whenever the lifecycle reaches CREATED again and is cancelled
            // when it drops below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED)  {
                viewModel.events.collect(ReadTaskImageCollector(this@ReadTrainTaskOneFragment, 1))
            }
        }
    }

    override fun loadData() {
        // If the arguments are missing, both indices fall back to 0.
        val questionId = arguments?.getInt("extra_question_position", 0) ?: 0
        val taskId = arguments?.getInt("extra_task_position", 0) ?: 0


        val value = parentViewModel.materialData.value
        // A taskId beyond the list makes it[taskId] throw, and this branch passes false as the
        // last loadTask argument.
        if (value?.tasks != null) {
            parentViewModel.materialData.value?.tasks?.let {
                viewModel.loadTask(
                    parentViewModel.currentBookId, it[taskId], questionId,
                    parentViewModel.readTasks.size, false
                )
            }
        } else {
                // 阅读资料没有任务时，使用听力训练的数据
                listenViewModel.progressLiveData.value?.tasks?.let {
                    // Here the id, the history size and the last argument true all come from the
                    // listening path, and nothing loads if its progress or tasks are null.
                    viewModel.loadTask(
                        listenViewModel.taskId, it[taskId], questionId,
                        listenViewModel.readHistory.size,true
                    )
                }

        }
    }

    override fun initView() {
        dataBinding.vm = viewModel
        dataBinding.click = ReadTrainTaskOneClickProxy(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_read_task_one

}
