/*
 * A bottom dialog that reports the outcome of a reading question. newInstance packs the result,
 * answer and star values into arguments, and initView binds them to the layout. Both the continue
 * button and a cancel call onContinue.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.databinding.FragmentReadQuestionResultDialogBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbBottomDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ReadTrainResultDialog :
    BaseVmDbBottomDialogFragment<BaseViewModel, FragmentReadQuestionResultDialogBinding>() {

    /**
     * Both are filled from the arguments in initView and keep their defaults until then.
     */
    private var answer: String? = null
    private var result = false

    var onContinue: (() -> Unit)? = null

    /** The same callback as [onContinue]. */
    var onDismissCallback: (() -> Unit)?
        get() = onContinue
        set(value) {
            onContinue = value
        }

    override fun initData() {

    }

    companion object {
        fun newInstance(result: Boolean, answer: String, star: Int?, starCount: Int?) =
            ReadTrainResultDialog().apply {
                // A null star or starCount is stored as a null value, which Bundle.getInt treats
                // as missing.
                arguments = bundleOf(
                    "extra_answer" to answer,
                    "extra_result" to result,
                    "extra_star" to star,
                    "extra_star_count" to starCount
                )
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_read_question_result_dialog

    override fun initObserver() {

    }

    override fun initView() {
        answer = requireArguments().getString("extra_answer")
        result = requireArguments().getBoolean("extra_result")
        // getInt gives 0 for a missing or null star and 1 for a missing starCount. For example,
        // star null and starCount 3 bind three stars with starsGet false.
        val star = requireArguments().getInt("extra_star")
        val starCount = requireArguments().getInt("extra_star_count", 1)
        binding.also {
            it.setAnswer(answer)
            it.setStars(starCount)
            it.setStarsGet(star > 0)
            it.setResult(result)
        }.btnContinue.setOnClickListener {
            // The callback runs before dismiss, and dismiss does not go through onCancel, so this
            // path fires onContinue once.
            onContinue?.invoke()
            dismiss()
        }
    }

    /** Closing with back, a tap outside or a swipe goes on as the continue button does. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onContinue?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.transparent_dialog_dimed)
    }
}
