package cn.telleto.android.digitize.module.exam.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.FragmentExamMultiInputBinding
import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel
import cn.telleto.android.digitize.widgets.DictTestKeyboard
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ocr.widget.AppHandWritingBoardView
import welderex.hub.ExamHandwritingListener
import welderex.hub.ExamMultiInputObserver
import welderex.hub.InputUnderlineAdapter

/**
 * The exam page of phase 5 (ExamPagerAdapter): the answer is written, one character per
 * underlined chip, by handwriting or the exam keyboard, then committed. ExamMultiInputObserver
 * shows each question in the chips and forwards a right answer to the quiz.
 */
class ExamTestMultiInputFragment :
    ExamBaseFragment<ExamQuestionViewModel, FragmentExamMultiInputBinding>(),
    DictTestKeyboard.OnKeyTypeListener {

    /** The underlined chips of the answer; the question observer fills them. */
    val inputAdapter by lazy { InputUnderlineAdapter(requireContext()) }

    var phase: Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_exam_multi_input

    override fun initData() {
        val arguments = requireArguments()
        val uwid = arguments.getString("extra_page_uwid") ?: ""
        phase = arguments.getInt("extra_page_phase", 5)
        parentViewModel.loadQuestion(phase, uwid)?.let {
            viewModel.showQuestion(it, parentViewModel.loadExamSetting())
        }
    }

    override fun initView() {
        val root = requireView()
        root.findViewById<RecyclerView>(R.id.rv_exam_input_list)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = inputAdapter
        }
        root.findViewById<AppHandWritingBoardView>(R.id.hand_writing_view)?.let { board ->
            board.setHandwritingRecognizerListerner(ExamHandwritingListener(this, board))
        }
        root.findViewById<DictTestKeyboard>(R.id.keyboard_exam_input)?.setOnKeyTypeListener(this)
        dataBinding.btnExamInputCommit.setOnClickListener { commitAnswer() }
    }

    override fun createObserver() {
        viewModel.currentQuestion.observe(viewLifecycleOwner, ExamMultiInputObserver(this, 0))
        viewModel.resultLive.observe(viewLifecycleOwner, ExamMultiInputObserver(this, 1))
    }

    /** The recognizer's candidates ("a, b, c"): the first one goes into the first empty chip. */
    fun onHandwritingResult(text: String?) {
        onKeyType(text?.substringBefore(", "))
    }

    /** As on the dictation page: "-0-" empties the last filled chip, any other text fills the first empty one. */
    override fun onKeyType(text: String?) {
        if (text.isNullOrEmpty()) return
        val items = inputAdapter.items ?: return
        if (text == "-0-") {
            val index = items.indexOfLast { it.needLine && it.text.isNotEmpty() }
            if (index >= 0) {
                inputAdapter.setData(index, items[index].apply { this.text = "" })
            }
        } else {
            val index = inputAdapter.firstEmptyIndex()
            if (index >= 0) {
                inputAdapter.setData(index, items[index].apply {
                    chipPos = -1
                    // A case-insensitive match is stored in the answer's own case.
                    this.text = if (text.equals(answerChar, true)) answerChar.toString() else text
                })
            }
        }
        viewModel.userInput.postValue(inputAdapter.getAnswer())
        // Commit is enabled only when no empty chip remains.
        dataBinding.btnExamInputCommit.isEnabled = inputAdapter.firstEmptyIndex() < 0
    }

    /** Saves the result of this question and shows it; a right answer is forwarded by the result observer. */
    private fun commitAnswer() {
        val isRight = inputAdapter.allAnswered()
        viewModel.currentQuestion.value?.let { parentViewModel.submitAnswer(isRight, it) }
        viewModel.resultLive.postValue(isRight)
    }
}
