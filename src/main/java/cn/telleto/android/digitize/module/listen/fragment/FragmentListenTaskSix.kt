package cn.telleto.android.digitize.module.listen.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import cn.telleto.android.digitize.databinding.FragmentListenTaskSixBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ClickHandler4
import welderex.hub.ClipTextFilter
import welderex.hub.ImageClickDispatcher
import welderex.hub.ListenTaskSixCommitListener
import welderex.hub.ReadViewModel
import welderex.hub.ShowResultDialogAction

/**
 * fragment_listen_task_six.xml
 */
class FragmentListenTaskSix : BaseVmDbFragment<BaseViewModel, FragmentListenTaskSixBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /** Key of the image currently shown in the question image view. */
    var lastImageKey: String? = null

    /**
     * ViewModel holding the read task data.
     */
    override val viewModel: ReadViewModel by lazy {
        obtainViewModel(ReadViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_listen_task_six

    /**
     * When the list has entries, hide the bottom buttons.
     */
    override fun observeState() {
        // The buttons are only ever hidden here; a null or empty list leaves them as they were.
        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            if (!questions.isNullOrEmpty()) {
                // INVISIBLE keeps the buttons' space, so the rest of the layout does not shift.
                binding.llBottomBtns.visibility = View.INVISIBLE
            }
        }
    }

    override fun bindViews() {
        binding.vm = viewModel
        binding.ivQuestionImg1.setOnClickListener(ImageClickDispatcher(this, 5))
        binding.btnListenCommit.setOnClickListener(ListenTaskSixCommitListener(this))
        binding.btnListenNext.setOnClickListener(ClickHandler4(this, 2))
    }

    /**
     * Shows the task's first image and its text.
     */
    override fun loadData5() {
        // Without a task, neither image nor text is updated.
        val task = viewModel.readTask.value ?: return
        val imgs = task.imgs
        // Only the first image key is used; any further keys are ignored.
        val firstKey = imgs?.firstOrNull()
        if (firstKey != null) {
            val resultMap = viewModel.resultMap
            val imgBytes = resultMap[firstKey] as? ByteArray
            if (imgBytes != null) {
                // The key changes only when bytes exist, so a missing entry keeps the previous key
                // and image.
                lastImageKey = firstKey
                // decodeByteArray returns null for bytes it cannot decode, which clears the image
                // view.
                val bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
                binding.ivQuestionImg1.setImageBitmap(bitmap)
            }
        }

        // Description text: replace \n with <br/>, orange colour conversion, then ClipTextFilter
        val rawText = task.plainContents ?: ""
        // Null contents become empty text. "a\n<orange>b</orange>" becomes "a<br/><font
        // color='#FF7A00'>b</font>".
        val formattedText = rawText
            .replace("\n", "<br/>")
            .replace("<orange>", "<font color='#FF7A00'>")
            .replace("</orange>", "</font>")

        binding.tvLessonContent.text = ClipTextFilter.filterText(formattedText)
    }

    /**
     * Passes [ShowResultDialogAction] to [ReadViewModel.submitReadResult].
     */
    internal class LoadTaskAction(private val six: FragmentListenTaskSix) : () -> Unit {
        override fun invoke() {
            six.viewModel.submitReadResult(ShowResultDialogAction(six))
        }
    }

    /**
     * Navigate to the listening training activity if the task id is not empty.
     */
    /** Saves the task's result and shows the result dialog. */
    fun saveRecordAndCommit() = LoadTaskAction(this).invoke()

    /** Continue button of the result dialog. */
    fun onClickStat() = openTrainingIfReady()

    /** Tag the result dialog is shown under. */
    fun dialogTag(): String = javaClass.simpleName

    fun openTrainingIfReady() {
        finishHostActivity()
        val taskId: CharSequence? = viewModel.taskId
        // The host is already finished, so a null or empty id ends with no new screen.
        if (taskId.isNullOrEmpty()) return
        val intent = Intent(activity, ListenTrainingActivity::class.java)
        intent.putExtra("extra_task_id", viewModel.taskId)
        intent.putExtra("extra_task_all", viewModel.pageList)
        startActivity(intent)
    }
}
