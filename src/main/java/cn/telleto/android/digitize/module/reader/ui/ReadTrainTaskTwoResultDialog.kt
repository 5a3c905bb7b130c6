/*
 * Dialog that shows the right and wrong counts and the answer text passed in its arguments; its
 * continue button only dismisses it.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.view.ViewGroup
import cn.telleto.android.digitize.databinding.FragmentReadTaskTwoResultDialogBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ReadTrainTaskTwoResultDialog : BaseVmDbDialogFragment<BaseViewModel, FragmentReadTaskTwoResultDialogBinding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_read_task_two_result_dialog

    override fun initViews() {
    }

    override fun initObservers() {
        // Without an arguments bundle these stay null, while a missing key in a present bundle
        // reads as 0 for the counts and null for the answer.
        val right = arguments?.getInt("extra_right")
        val wrong = arguments?.getInt("extra_wrong")
        val answer = arguments?.getString("extra_answer")
        databind.right = right
        databind.wrong = wrong
        databind.answer = answer
        // The star display is bound to the same right count, so it grows with each correct answer.
        databind.stars = right

    }

    override fun initData() {
        databind.btnResultContinue.setOnClickListener {
            dismiss()
        }
    }

    override fun getWindowSize(): Triple<Int?, Int?, Float> {
        // Both dimensions fill the parent.
        return Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f)
    }
}
