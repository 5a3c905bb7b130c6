/*
 * Shows a listening task's result in a full-screen dialog with the screen behind dimmed. initData
 * copies the right, wrong, answer and star values from the arguments into the binding and then
 * runs flagSetter, so flagSetter must be set before initData runs. initView wires the two buttons
 * to the caller-set callbacks. A callback is read only when its button is clicked. If it is still
 * null, the click just dismisses the dialog.
 */
package cn.telleto.android.digitize.module.listen.fragment

import android.view.View
import android.view.WindowManager

import cn.telleto.android.digitize.databinding.FragmentListenTaskFourResultDialogBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.ReadViewModel

class ListenTaskFourResultDialog : BaseVmDbDialogFragment<BaseViewModel, FragmentListenTaskFourResultDialogBinding>() {
    private val resultViewModel by lazy { getSharedViewModel(ReadViewModel::class.java) }
    var continueCallback: (() -> Unit)? = null
    var restartCallback: (() -> Unit)? = null
    /** Run once the result is shown: marks the task's flag (the task page passes ListenTaskFourFlagSetter). */
    var flagSetter: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_listen_task_four_result_dialog

    override fun getWindowParams() = Triple(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 0.7f)

    override fun initObserve() {
    }

    override fun initData() {
        // Each value is null when no arguments bundle was set. getInt yields 0 for a missing key.
        val right = arguments?.getInt("extra_right")
        val wrong = arguments?.getInt("extra_wrong")
        val correct = arguments?.getString("extra_answer")
        val stars = arguments?.getInt("extra_star")

        requireBinding().apply {
            this.right = right
            this.wrong = wrong
            this.answer = correct
            this.stars = right
            this.starsNew = stars
        }
        // This runs after the binding is filled, once per initData call.
        flagSetter?.invoke()
    }

    override fun initView() {
        requireBinding().apply {
            btnResultContinue.run {
                setOnClickListener { continueCallback?.invoke(); dismiss() }
            }
            // The share button triggers restartCallback and then dismisses the dialog.
            btnResultShare.run { setOnClickListener { restartCallback?.invoke() ; dismiss() } }
            // Continue is hidden when the shared ReadViewModel's title is null or empty, leaving
            // only the share button.
            btnResultContinue.visibility =
                if (resultViewModel.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
