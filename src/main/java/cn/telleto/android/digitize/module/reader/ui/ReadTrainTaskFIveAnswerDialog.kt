/*
 * A bottom dialog that shows the answer to a task-five question and passes the reader's own
 * verdict back when it closes. The answer from the arguments is bound as text. When the answer is
 * a ".png" key, initData fetches its bytes through the view model and replaces the text with the
 * decoded image. resultCheck is bound to the layout, and onDismiss reads it to decide whether
 * closeListener runs.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.databinding.FragmentTaskFiveShowAnswerBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbBottomDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadTrainTaskFIveAnswerDialog :
    BaseVmDbBottomDialogFragment<BaseViewModel, FragmentTaskFiveShowAnswerBinding>() {

    private var answer: String? = null

    var onImageLoaded: ((String) -> Unit)? = null

    /** Called once the dialog closes with the reader's own check of the answer ("1" right, "0" wrong); not called while unchecked. */
    @JvmField
    var closeListener: ((String) -> Unit)? = null
    /**
     * Starts at -1, the unchecked state that onDismiss skips.
     */
    val resultCheck = MutableLiveData(-1)

    override fun initData() {
        // A ".png" answer is an image key: load its bytes off the main thread and show the bitmap
        lifecycleScope.launch(Dispatchers.IO) {
            answer = requireArguments().getString("extra_answer")
            // Any other answer, a null byte result, or bytes that BitmapFactory cannot decode
            // leave the text view showing.
            answer?.takeIf { it.endsWith(".png") }?.also {
                viewModel.getCikuBytesByKey(answer, ".reading")
                    ?.let {
                        BitmapFactory.decodeByteArray(it, 0, it.size)
                    }?.also {
                        // View changes go back to the main thread through a child coroutine of
                        // this lifecycle-bound job.
                        launch(context = Dispatchers.Main) {
                            binding.tvAnswerContent.visibility = View.GONE
                            binding.ivAnswerImage.setImageBitmap(it)
                        }
                    }
            }
        }
    }

    object Factory {
        fun newInstance(answer: String) = ReadTrainTaskFIveAnswerDialog().apply {
            arguments = bundleOf(
                "extra_answer" to answer,
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_task_five_show_answer

    override fun initObserver() {

    }

    override fun initView() {
        answer = requireArguments().getString("extra_answer")
        binding.also {
            it.setAnswer(answer)
            it.setResultCheck(resultCheck)
            it.setClick(ClickHandler())
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs for every way the dialog closes, so the listener needs no separate cancel
        // handling; for example, a value of 1 arrives as "1".
        resultCheck.value?.takeIf { it >= 0 }?.let { closeListener?.invoke(it.toString()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.transparent_dialog_dimed)
    }

    inner class ClickHandler {

    }
}
