// The app's self-writing practice dialog (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Practice writing a character (argument extra_key) step by step: each write action moves to the
 * next step until the character is done.
 */
class DialogWordSelfWrite : DialogFragment() {

    var isSelectable: Boolean = true

    @JvmField
    var currentStep: Int = 0

    private var stepView: TextView? = null
    private var root: LinearLayout? = null

    fun getContentView(): LinearLayout = root ?: LinearLayout(requireContext()).also { root = it }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val key = arguments?.getString("extra_key") ?: ""
        val layout = getContentView().apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply {
                text = key
                textSize = 64f
                gravity = Gravity.CENTER
            })
        }
        stepView = TextView(requireContext()).apply { gravity = Gravity.CENTER }
        layout.addView(stepView)
        prepareStep()
        return AlertDialog.Builder(requireContext())
            .setView(layout)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    /** Starts over at the first step. */
    fun prepareStep() {
        currentStep = 1
        showStep()
    }

    /** One stroke written: goes to the next step. */
    fun onWriteAction() {
        currentStep++
        showStep()
    }

    fun onActionClick() = onWriteAction()

    /** Ends the practice and closes the dialog. */
    fun dismissWriting() {
        dismissAllowingStateLoss()
    }

    private fun showStep() {
        stepView?.text = currentStep.toString()
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }
}
