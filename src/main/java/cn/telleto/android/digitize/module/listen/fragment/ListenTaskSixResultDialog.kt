/*
 * Shows a listening task's result in a full-screen, dimmed dialog with a fixed star count. Restart
 * and Continue run the caller's restartCallback or continueCallback and then dismiss. A callback
 * left null just dismisses the dialog. Continue's label depends on whether the shared
 * ReadViewModel has a title.
 */
package cn.telleto.android.digitize.module.listen.fragment

import android.view.WindowManager

import cn.telleto.android.digitize.databinding.FragmentListenTaskSixResultDialogBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.ReadViewModel

class ListenTaskSixResultDialog : BaseVmDbDialogFragment<BaseViewModel, FragmentListenTaskSixResultDialogBinding>() {

    private val resultViewModel by lazy { getSharedViewModel(ReadViewModel::class.java) }
    var continueCallback: (() -> Unit)? = null
    var restartCallback: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_listen_task_six_result_dialog

    override fun getWindowParams() = Triple(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 0.7f)

    override fun initObserve() {
    }

    override fun initData() {
        requireBinding().apply {
            // The star value is always 1 here, and no arguments are read.
            stars = 1
        }
    }

    override fun initView() {
        requireBinding().apply {
            btnResultRestart.run { setOnClickListener { restartCallback?.invoke(); dismiss() } }
            btnResultContinue.run {
                setOnClickListener { continueCallback?.invoke();dismiss() }
            }
            // A null or empty title selects the finish label, and any other title the next-exam
            // label.
            btnResultContinue.setText(if (resultViewModel.title.isNullOrEmpty()) R.string.finish else R.string.exam_next)
        }
    }
}
