/*
 * Runs a word exam as a swipeable pager of quizzes and hands off to a result page when the exam
 * ends. initData starts loading the quiz list for a book in the background, and observeViewModel
 * pushes each new list into the pager adapter. Page callbacks and LiveData observers then keep the
 * view model's current index, phase, quiz and readiness in step with the visible page. They also
 * derive the allowed swipe direction from the readiness and answer-shown flags. Reaching a quiz
 * with phase above 5, or an index past the end of the list, opens the result page and closes this
 * one.
 */
package cn.telleto.android.digitize.module.exam.activity

import android.app.Dialog
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.util.containsKey
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.databinding.ActivityWordExamBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.exam.popup.ExamSettingBottomDialog
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.pojo.ExamQuizInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ExamPagerAdapter
import welderex.hub.ExamQuizViewModel
import welderex.hub.DialogHelper
import welderex.hub.PreferenceProperty
import welderex.hub.ScreenUtils
import welderex.hub.ViewPagerUtils
import welderex.hub.SwipeTouchListener
import welderex.hub.ExamClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordExamActivity : BaseVmDbActivity<ExamQuizViewModel, ActivityWordExamBinding>() {

    /** Log tag of this page (Activity.TAG is private to the platform class). */
    private companion object { const val TAG = "WordExamActivity" }

    /**
     * Built on first use. Its touch listener's swipe action is wired to a scroll manager that
     * hides the handle-guide overlay once that guide finishes.
     */
    val adapter: ExamPagerAdapter by lazy {
        ExamPagerAdapter(this).apply {
            val scrollManager = ViewPagerUtils.createScrollManager(
                activity = this@WordExamActivity,
                onGuideFinished = {
                    findViewById<View>(R.id.fl_exam_handle_guide_content)?.visibility = View.GONE
                }
            )
            touchListener.swipeAction = WordExamQuizAction(scrollManager, this@WordExamActivity)
        }
    }

    /**
     * Starts as "new" but is replaced by the intent extra in initData, so it can become null. It
     * is forwarded unchanged to the result page.
     */
    var studyMode: String? = "new"
    private val settingDialog: Dialog by lazy {
        ExamSettingBottomDialog(this@WordExamActivity).apply {
            // Dismissals of the settings sheet are handed to ExamSettingDismissListener with
            // argument 0.
            setOnDismissListener(ExamSettingDismissListener(this@WordExamActivity, 0))
        }
    }

    /**
     * Phases whose guide was already shown by this activity instance, so each phase shows its
     * guide at most once per session.
     */
    private val guideShownCounts = SparseIntArray()

    override fun getLayoutId(): Int = R.layout.activity_word_exam

    override fun initViews() {
        binding.vm = viewModel
        binding.click = ClickHandler()
        binding.adapter = adapter

        binding.vpExamPages.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                WelderexLogApi.info(TAG, "onPageScrollStateChanged:$state")
                // Blocks user swipes while a page is settling or an answer is being submitted, so
                // one gesture cannot skip past the page that is landing.
                binding.vpExamPages.setUserInputEnabled(
                    state != ViewPager2.SCROLL_STATE_SETTLING && viewModel.isSubmitting.value != true
                )
                // Once scrolling stops, readiness is recomputed for the index stored in the view
                // model, not the pager's own position.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val index = viewModel.currentIndex.value ?: 0
                    viewModel.quizList.value?.get(index)?.let {
                        updateBookmark(it)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.quizList.value?.get(position)?.let {
                    // A phase above 5 marks the end of the quiz list, so the result page opens
                    // instead of updating the current quiz.
                    if (it.phase > 5) {
                        openResult()
                    } else {
                        viewModel.currentPhase.set(it.phase)
                        viewModel.currentIndex.postValue(position)
                        viewModel.currentQuiz.postValue(it)
                        updateBookmark(it)
                        // A phase-1 page with no question loaded yet fetches one, and a fetched
                        // question is recorded as answered right.
                        if (it.phase == 1 && it.questionEntity == null) {
                            viewModel.loadQuestion(
                                type = it.phase,
                                uwid = it.uwid.toString()
                            )?.let { question ->
                                viewModel.saveLearningRecord(isRight = true, info = question)
                            }
                        }
                    }
                    val phase = it.phase
                    if (phase == 1 || phase == 2) {
                        // 检查当前阶段是否已经显示过指引，显示2次以上就不再显示
                        var showCount by PreferenceProperty(
                            key = "137_$phase",
                            defaultValue = 0
                        )
                        // The guide shows only while the stored count is below 2 and this phase
                        // was not already shown in this session. For example, a stored count of 1
                        // shows the guide once more and then moves the count to 2.
                        if (showCount < 2 && !guideShownCounts.containsKey(phase)) {
                            binding.flExamGuideContent.visibility = View.VISIBLE
                            binding.ivExamGuide.setImageResource(
                                if (phase == 1) R.drawable.ic_guide_course else R.drawable.ic_guide_course2
                            )
                            guideShownCounts.put(phase, showCount)
                            // The delegated var writes through PreferenceProperty's setter, so the
                            // new count is stored under key 137_<phase>.
                            showCount++ // 标记该阶段的提示已经显示
                        }
                    }
                }
            }
        })
        binding.flExamGuideContent.setOnClickListener(ExamClickListener(0))
    }

    override fun initData() {
        val bookId = intent.getStringExtra("extra_book_id") ?: ""
        studyMode = intent.getStringExtra("extra_study_new")
        // A missing extra leaves studyMode null, which counts as review mode rather than new.
        val isNew = studyMode == "new"
        viewModel.indexKey = bookId
        viewModel.isSaving.postValue(isNew)
        // Indexing the quiz list runs on the IO dispatcher. Its result reaches the pager through
        // the quizList observer.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.indexQuizList(bookId, isNew = isNew)
        }
    }

    override fun observeViewModel() {
        viewModel.quizList.observe(this) { quizzes ->
            if (adapter.quizzes.isNullOrEmpty()) {
                // Only the first non-empty delivery seeds the current phase from the first quiz,
                // so later reloads do not reset the phase.
                quizzes.firstOrNull()?.let { first -> viewModel.currentPhase.set(first.phase) }
            }
            adapter.quizzes = quizzes
            adapter.notifyDataSetChanged()
        }

        // Ready allows swiping in both directions; not ready allows only left swipes. A shown
        // answer keeps swiping locked.
        viewModel.isReady.observe(this) { canNext ->
            adapter.touchListener.direction = if (viewModel.isAnswerShown.value == true) SwipeTouchListener.Direction.NONE
                else if (canNext) SwipeTouchListener.Direction.ALL else SwipeTouchListener.Direction.LEFT
        }

        viewModel.isAnswerShown.observe(this) { isAnswer ->
            if (isAnswer) {
                adapter.touchListener.direction = SwipeTouchListener.Direction.NONE
            } else {
                // A null isReady counts as ready here, unlike the isReady observer, which only
                // runs on a real value.
                adapter.touchListener.direction =
                    if (viewModel.isReady.value != false) SwipeTouchListener.Direction.ALL else SwipeTouchListener.Direction.LEFT
            }
        }

        viewModel.currentIndex.observe(this) { index ->
            if (!adapter.quizzes.isNullOrEmpty()) {
                // An index equal to or past the list size means the last quiz is done. For
                // example, with 10 quizzes an index of 10 opens the result page.
                if (index < (adapter.quizzes?.size ?: 0)) {
                    val currentPosition = binding.vpExamPages.currentItem
                    // The page is only moved when it differs, which keeps the pager's own page
                    // changes from re-triggering a move.
                    if (index != currentPosition) {
                        binding.vpExamPages.currentItem = index
                    }
                } else {
                    openResult()
                }
            }
        }

        viewModel.examSettingInfo.observe(this) { info ->
            ScreenUtils.setStatusBarColor(
                this,
                if (info?.nightMode == true) ContextCompat.getColor(this, R.color.base_gray) else ContextCompat.getColor(this, R.color.bg_color_exam)
            )
        }

        viewModel.isSubmitting.observe(this) { isSubmitting ->
            binding.vpExamPages.setUserInputEnabled(!isSubmitting)
        }
    }

    fun updateBookmark(exam: ExamQuizInfo) {
        // Despite the name, this only sets readiness. A phase-1 quiz is always ready, and other
        // phases are ready only if their (uwid, phase) pair is already in the view model's
        // history.
        viewModel.isReady.postValue(
            exam.phase == 1 || viewModel.history.contains(
                Pair(exam.uwid, exam.phase)
            )
        )
    }

    fun openResult() {
        // The finished book id is published through appState before the result page starts.
        appState?.examFinishedBookId?.postValue(viewModel.indexKey)
        val i = Intent()
        i.setClass(this@WordExamActivity, ExamResultShareActivity::class.java)
        i.putExtra("extra_book_id", viewModel.indexKey)
        i.putExtra("extra_study_new", studyMode)
        startActivity(i)
        closePage()
    }

    /** The exit dialog's confirm button: leaves the exam. */
    fun onDialogConfirmed() {
        finish()
    }

    fun confirmExit() {
        DialogHelper.showCommonDialogWithCallback(
            context = this,
            title = getString(R.string.title_prompt),
            message = getString(R.string.review_exit_tip),
            positiveText = getString(R.string.title_confirm),
            callback = object : DialogHelper.DialogCallback {
                override fun onLeftBtnClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onRightBtnClick(dialog: Dialog?) {
                    finish()
                }
            })
    }

    /**
     * The platform's back handling is not called, so back never leaves the exam directly. Leaving
     * requires the dialog's confirm button, and an open guide overlay is hidden first.
     */
    override fun onBackPressed() {
        if (binding.flExamGuideContent.visibility == View.VISIBLE) {
            binding.flExamGuideContent.visibility = View.GONE
        }
        confirmExit()
    }

    inner class ClickHandler
}
