/*
 * Shows the reading-training tasks as a full-window bottom dialog whose pager pages come from
 * ReadTrainTasksPagerAdapter. initData attaches the adapter. createObserver connects the training
 * view model's errorData and resultData to observer objects that are given this dialog.
 * onTaskIndexChanged can move the pager.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.app.Dialog
import android.os.Bundle

import cn.telleto.android.digitize.databinding.FragmentReadTaskBottomDialogBinding
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel
import cn.telleto.android.digitize.module.reader.vm.ReadTrainingViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.ReadTaskListObserver
import welderex.hub.ReadTrainTasksPagerAdapter

/**
 * ReadTrainTasksDialog
 * 训练任务模块tabs fragment
 */
class ReadTrainTasksDialog : BaseVmDbDialogFragment<ReadTaskOneViewModel,
        FragmentReadTaskBottomDialogBinding>() {
    // 数据管理ViewModel
    private val readTrainingViewModel: ReadTrainingViewModel by lazy {
        // Lazy, so obtainViewModel runs on first use and not at construction. It is kept apart
        // from the ReadTaskOneViewModel that the base class is typed with.
        obtainViewModel(ReadTrainingViewModel::class.java)
    }
    // 任务分页adapter
    val pagerAdapter: ReadTrainTasksPagerAdapter by lazy {
        // Lazy, so initData creates the adapter when it first reads it. It is public so other code
        // reaches the same instance.
        ReadTrainTasksPagerAdapter(this@ReadTrainTasksDialog)
    }

    /** The dismiss callback under the name the reading training screen sets. */
    var onDismissCallback: (() -> Unit)?
        get() = dismissCallback
        set(value) { dismissCallback = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before onCreateDialog builds the dialog, because a DialogFragment
        // style only applies to dialogs created after it.
        super.onCreate(savedInstanceState)
        // 对话框样式
        setStyle(STYLE_NORMAL, R.style.transparent_dialog)
    }

    override fun getLayoutRes() = R.layout.fragment_read_task_bottom_dialog

    override fun getWindowParams(): Triple<Int, Int, Float>? = Triple(-1, -1, 1.0F)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 处理dialog的动画属性
        dialog.window?.setWindowAnimations(R.style.ui_style_anim_dialog_fragment_bottom)
        return dialog
    }

    override fun createObserver() {
        // This dialog serves both as lifecycle owner and as the argument each observer is built
        // with.
        readTrainingViewModel.errorData.observe(this@ReadTrainTasksDialog, ReadTaskListObserver(this@ReadTrainTasksDialog))
        // 根据进度切换任务页
        readTrainingViewModel.resultData.observe(this@ReadTrainTasksDialog, ReadTrainTasksObserver(this@ReadTrainTasksDialog))
    }

    override fun initObservers() {

    }

    override fun initData() {
        databind.vpReadTasks.adapter = pagerAdapter
    }

    /** Turns the pager to the task page of [index]; a null index leaves the page as it is. */
    fun onTaskIndexChanged(index: Int?) {
        index?.let { databind.vpReadTasks.currentItem = it }
    }
}
