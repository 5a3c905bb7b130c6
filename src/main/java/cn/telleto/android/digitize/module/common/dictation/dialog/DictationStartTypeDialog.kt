/*
 * Shows a dialog for picking how a dictation starts. Two toggle buttons write 0 or 1 into a shared
 * MutableCounter, which is also bound into the layout. The confirm button passes the counter's
 * current value to onTypeSelected and then dismisses the dialog. The close icon dismisses it
 * without calling the callback.
 */
package cn.telleto.android.digitize.module.common.dictation.dialog

import cn.telleto.android.digitize.databinding.FragmentDialogCommonDictationTypeBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.MutableCounter

class DictationStartTypeDialog : BaseVmDbDialogFragment<BaseViewModel, FragmentDialogCommonDictationTypeBinding>() {

    var onTypeSelected: ((Int) -> Unit)? = null
    /**
     * Starts at -1, so confirming before either toggle is checked passes -1 to onTypeSelected.
     */
    val selectMode = MutableCounter(-1)

    override fun getLayoutRes(): Int = R.layout.fragment_dialog_common_dictation_type

    override fun initData() {
    }

    /**
     * The -1 and -2 values equal Android's MATCH_PARENT and WRAP_CONTENT layout constants.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? = Triple(-1, -2, 0.7f)

    override fun initObservers() = Unit

    override fun initViews() {
        binding.apply {
            // Hands the same counter to the data-binding layout, so the layout and the click
            // handlers read and write one shared value.
            this.selectMode = this@DictationStartTypeDialog.selectMode
            ivDialogClose.setOnClickListener { dismiss() }
            btnDialogSure.setOnClickListener {
                // The callback runs before dismiss(), so it receives the value that was chosen.
                onTypeSelected?.invoke(this@DictationStartTypeDialog.selectMode.get())
                dismiss()
            }
            // Only a checked event writes a value, and unchecking leaves it unchanged, so the
            // toggle checked last decides the value.
            btnDictationScreen.addOnCheckedChangeListener { _, isChecked -> if (isChecked) this@DictationStartTypeDialog.selectMode.set(0) }
            btnDictationPaper.addOnCheckedChangeListener { _, isChecked -> if (isChecked) this@DictationStartTypeDialog.selectMode.set(1) }
        }
    }
}
