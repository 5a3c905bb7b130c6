/*
 * Shows the training tasks as pages of a pager in a half-dimmed dialog that animates in from the
 * bottom. The pager adapter is created lazily and attached in initView. initObserve feeds the
 * adapter the shared ReadViewModel's questions and moves the pager to taskIndex whenever either
 * value changes.
 */
package cn.telleto.android.digitize.module.listen.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import cn.telleto.android.digitize.databinding.FragmentReadTaskBottomDialogBinding
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.ReadTaskPagerAdapter
import welderex.hub.ReadViewModel
import welderex.hub.ReadingTaskViewModel

import kotlinx.coroutines.launch

class ListenTrainTasksDialog : BaseVmDbDialogFragment<ReadingTaskViewModel, FragmentReadTaskBottomDialogBinding>() {
    override fun getLayoutId() = R.layout.fragment_read_task_bottom_dialog

    override fun getWindowParams() = Triple(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 0.5f)

    private val taskViewModel by lazy { getSharedViewModel(ReadViewModel::class.java) }

    // initializes the shared view model before the adapter is created
    val pagerAdapter by lazy { taskViewModel.let { ReadTaskPagerAdapter(this) } }

    override fun initObserve() {
        // Each questions emission replaces the adapter's whole data set and redraws every page.
        taskViewModel.questions.observe(this) {
            pagerAdapter.data = it
            pagerAdapter.notifyDataSetChanged()
        }
        taskViewModel.taskIndex.observe(this) { progress ->
            lifecycleScope.launch {
                // Negative progress is clamped to page 0, so -1 shows the first page. The jump is
                // not animated.
                requireBinding().vpReadTasks.setCurrentItem(if (progress < 0) 0 else progress, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent style is set in onCreate so it takes effect before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.transparent_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                // Sets the bottom-sheet enter and exit animation on the dialog's window, if it has
                // one.
                setWindowAnimations(R.style.ui_style_anim_dialog_fragment_bottom)
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // This is the same lazy adapter instance that the questions observer fills.
        requireBinding().vpReadTasks.adapter = pagerAdapter
    }
}
