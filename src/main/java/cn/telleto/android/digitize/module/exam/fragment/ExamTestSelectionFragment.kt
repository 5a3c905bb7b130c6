/*
 * Shows one multiple-choice exam question and reacts to the learner's pick. initData reads the
 * page's uwid and phase from the arguments, gets the question from the activity-scoped
 * parentViewModel and hands it, with the exam settings, to this page's viewModel. createObserver
 * rebuilds the option list and an ExamOptionHelper from each options value, and sends right/wrong
 * results to the parent. A passed value opens the embedded word detail. A phase-4 pendingResult
 * plays the pronunciation after a short delay. The rebuiltPassed flag, set in initView and cleared
 * by the passed observer, stops a recreated view from loading the detail twice.
 */
package cn.telleto.android.digitize.module.exam.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.databinding.FragmentExamSelectionsBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ExamOptionAdapter
import welderex.hub.ExamOptionHelper
import welderex.hub.ExamOptionSpacingDecoration
import welderex.hub.StringChecks
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExamTestSelectionFragment :
    ExamBaseFragment<ExamQuestionViewModel, FragmentExamSelectionsBinding>() {
    /**
     * Delayed sound playback started by a phase-4 pendingResult; a newer result cancels it, and so
     * does onDestroyView.
     */
    var pendingJob: Job? = null

    var startTime = 0L
    /**
     * Rebuilt on every options value and null while options are null; its null selectedOption lets
     * the progress observer skip ahead.
     */
    var optionHelper: ExamOptionHelper? = null
    /**
     * True while scrolling down or holding still, false after any upward scroll.
     */
    var autoScroll = true
    /**
     * True when the view was rebuilt for a page already passed, until the stored pass is delivered.
     */
    private var rebuiltPassed = false

    /**
     * Lazy because requireContext only works once the fragment is attached; a click passes its
     * position to whichever helper is current and is dropped while there is none.
     */
    val optionAdapter by lazy {
        ExamOptionAdapter(requireContext()).apply {
            onItemClick = { position, _ ->
                optionHelper?.select(position)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_exam_selections

    /**
     * Defaults to 2 when the argument is missing; it is used to find this page in quizList.
     */
    var phase: Int = 2
    /**
     * Mirrors whether options is non-null.
     */
    var showAnswer = true
    override fun initData() {
        startTime = System.currentTimeMillis()
        val arguments = requireArguments()
        // A missing uwid becomes an empty string.
        val uwid = arguments.getString("extra_page_uwid") ?: ""
        phase = arguments.getInt("extra_page_phase", 2)
        // If no question is found, the view model is left as it was.
        parentViewModel.loadQuestionOfType(phase, uwid)?.let {
            viewModel.showQuestion(it, parentViewModel.loadExamSetting())
        }
        // The page is enabled only when a book id is set.
        viewModel.enabled.postValue(!StringChecks.isEmpty(parentViewModel.bookId))
    }

    override fun initView() {
        dataBinding.apply {
            adapter = optionAdapter
            vm = viewModel
            rvExamSelectionOption.addItemDecoration(ExamOptionSpacingDecoration(40))
            click = SelectionClickProxy(this@ExamTestSelectionFragment)

            ivExamInputSound.setDrawableArr(
                intArrayOf(
                    R.drawable.ic_sound_dictation_horn1,
                    R.drawable.ic_sound_dictation_horn2,
                    R.drawable.ic_sound_dictation_horn3,
                )
            )
            ivExamInputSound.setOnClickListener {
                // Does nothing without a question or when neither phrasePron nor pron exists;
                // phrasePron wins when both exist.
                val question = viewModel.currentQuestion.value ?: return@setOnClickListener
                viewModel.playSound(
                    activity as BaseActivity?,
                    viewModel.uwid.toString(),
                    question.phrasePron ?: question.pron ?: return@setOnClickListener
                )
            }
            svExamScroller.setOnScrollChangeListener(androidx.core.widget.NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                autoScroll = scrollY >= oldScrollY
            })
            // A recreated view of a passed page redraws the detail without auto-scrolling, so the
            // arrow is shown.
            if (viewModel.passed.value == true) {
                rebuiltPassed = true
                loadQuestion(false)
            }
        }
    }

    /**
     * Always shows the detail and embeds the current word's detail. It auto-scrolls to the bottom
     * after 600 ms only when both the setting autoDetail and the argument are true, and then hides
     * the arrow; otherwise it shows the arrow.
     */
    fun loadQuestion(autoDetail: Boolean) {
        val settings = parentViewModel.loadExamSetting()
        viewModel.showDetail.postValue(true)
        viewModel.currentQuestion.value?.uwid?.let {
            showWordDetail(R.id.fl_exam_selection_web, it)
        }
        if (settings.autoDetail && autoDetail) {
            viewModel.showDetailArrow.postValue(false)
            // Captured before posting so the delayed scroll acts on the scroller that existed at
            // posting time.
            val binding = dataBinding
            binding.svExamScroller.postDelayed({
                binding.svExamScroller.fullScroll(View.FOCUS_DOWN)
            }, 600)
        } else {
            viewModel.showDetailArrow.postValue(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a queued playback from running once the view is gone.
        pendingJob?.cancel()
        pendingJob = null
    }

    class ClickProxy(private val fragment: ExamTestSelectionFragment)

    override fun createObserver() {
        parentViewModel.progressInfo.observe(viewLifecycleOwner) {
            // Skip ahead only if answers are shown, nothing is selected yet, and this page is the
            // visible one.
            // This page's place in the quiz list; the activity's pager follows currentIndex.
            val pagePosition = parentViewModel.quizList.value?.indexOfFirst { quiz -> quiz.uwid == viewModel.uwid && quiz.phase == phase } ?: -1
            if (showAnswer && optionHelper?.selectedOption == null && pagePosition >= 0 && parentViewModel.currentIndex.value == pagePosition) {
                parentViewModel.currentIndex.postValue(pagePosition + 1)
            }
        }
        viewModel.passed.observe(viewLifecycleOwner) {
            // Forward the state to the parent only after the page has settled.
            lifecycleScope.launch {
                delay(600)
                parentViewModel.loadingState.postValue(it)
            }
            if (it != true) return@observe
            // Takes effect only once: it swallows the stored value delivered after a rebuild,
            // which initView has already handled.
            if (rebuiltPassed) {
                rebuiltPassed = false
                return@observe
            }
            loadQuestion(true)
        }
        viewModel.options.observe(viewLifecycleOwner) {
            // The helper gets this unfiltered list, nulls included, while the adapter gets only
            // the non-null words.
            val optionTexts = it?.map { option -> option.word }
            optionAdapter.setList(optionTexts?.filterNotNull())
            showAnswer = it != null
            optionHelper = if (it != null) {
                ExamOptionHelper(
                    optionTexts!!,
                    dataBinding.rvExamSelectionOption,
                    this@ExamTestSelectionFragment.viewLifecycleOwner
                ) { item ->
                    val eq = item == viewModel.currentQuestion.value!!.word
                    parentViewModel.submitResult(eq)
                    optionAdapter.updateData(item, eq)
                }
            } else {
                null
            }
        }
        parentViewModel.pendingResult.observe(viewLifecycleOwner) { info ->
            if (info.phase == 4 && !info.sound.isNullOrEmpty()) {
                pendingJob?.cancel()
                pendingJob = lifecycleScope.launch {
                    delay(300)
                    // The fragment may have been detached during the delay.
                    if (!isAdded) {
                        return@launch
                    }
                    // Re-checked after the delay so that only the page matching the result's uwid
                    // plays, and only if the job is still active.
                    if (pendingJob?.isActive == true && info.uwid == viewModel.uwid && info.phase == 4) {
                        val question = viewModel.currentQuestion.value
                        viewModel.playSound(
                            activity as BaseActivity?,
                            info.uwid.toString(),
                            question?.phrasePron
                                ?: question?.pron
                                ?: return@launch
                        )
                    }
                }
            }
        }
    }
}
