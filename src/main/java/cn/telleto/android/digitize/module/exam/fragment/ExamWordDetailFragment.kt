/*
 * Shows the word-detail page of an exam. initData reads the uwid from the arguments and copies the
 * parent's bookId into courseKey. It then loads the question for the parent's current quizType and
 * passes it to this page's view model. initView binds the pronunciation and example adapters.
 * Tapping the detail opens the full word view for the sense used by the current book. A phase-1
 * pendingResult with sound plays the question's pron after 300 ms, and this pending job is
 * cancelled when the view is destroyed.
 */
package cn.telleto.android.digitize.module.exam.fragment

import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.databinding.FragmentExamWordDetailBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.exam.adapter.ExamExampleListAdapter
import cn.telleto.android.digitize.module.exam.vm.ExamHomeViewModel
import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.utils.singleClick
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExamWordDetailFragment :
    BaseVmDbFragment<ExamQuestionViewModel, FragmentExamWordDetailBinding>() {
    /**
     * Activity-scoped, so it is shared with the other exam pages.
     */
    val parentViewModel: ExamHomeViewModel by lazy {
        getActivityViewModel(ExamHomeViewModel::class.java)
    }
    var pendingJob: Job? = null

    override fun getLayoutId(): Int = R.layout.fragment_exam_word_detail

    private val adapter by lazy {
        PronounceAdapter(viewModel)
    }

    /**
     * The casts fail with ClassCastException on first use if the activity is not a BaseActivity.
     */
    private val exampleListAdapter by lazy {
        ExamExampleListAdapter(
            activity as BaseActivity,
            viewModel as BaseViewModel
        )
    }

    override fun initData() {
        val uwid = requireArguments().getString("extra_page_uwid") ?: ""
        viewModel.courseKey = parentViewModel.bookId
        // The question type comes from the parent's quizType, not from the arguments.
        parentViewModel.loadQuestionOfType(parentViewModel.quizType.get(), uwid)?.let {
            viewModel.showQuestion(it, parentViewModel.loadExamSetting())
        }
    }

    override fun initView() {
        dataBinding.apply {
            pronAdapter = this@ExamWordDetailFragment.adapter
            exampleAdapter = exampleListAdapter
            vm = viewModel
            tvExamDetail.singleClick {
                val info = WordExtraInfo(viewModel.uwid)
                val course =
                    viewModel.currentQuestion.value?.course?.get(parentViewModel.bookId ?: "")
                if (course != null) {
                    // Uses the first entry of the course's index, or an empty string when there is
                    // none; for example, an index of [2, 5] gives "2".
                    info.senseIndex = "${course.index?.firstOrNull() ?: ""}"
                }
                openWordDetail(info)
            }
        }
    }

    override fun createObserver() {
        viewModel.currentQuestion.observe(viewLifecycleOwner) {

        }
        parentViewModel.pendingResult.observe(viewLifecycleOwner) { info ->
            if (info.phase == 1 && !info.sound.isNullOrEmpty()) {
                pendingJob?.cancel()
                pendingJob = lifecycleScope.launch {
                    delay(300)
                    if (!isAdded) {
                        return@launch
                    }
                    // After the 300 ms delay, playback goes ahead only if the job is still active
                    // and the result's uwid is this page's.
                    if (pendingJob?.isActive == true && info.uwid == viewModel.uwid && info.phase == 1) {
                        viewModel.currentQuestion.value?.let {
                            // Only pron is played here, and nothing plays when it is null.
                            viewModel.playSound(
                                activity as BaseActivity?,
                                info.uwid.toString(),
                                it.pron
                                    ?: return@launch
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps a queued playback from running after the view is gone.
        pendingJob?.cancel()
        pendingJob = null
    }
}
