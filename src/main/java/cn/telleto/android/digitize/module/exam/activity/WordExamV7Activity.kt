/*
 * Runs a word exam as a ViewPager2 of quiz pages backed by ExamQuizViewModel. readIntentExtras
 * reads book, phase and review mode and starts loading quizzes on the IO dispatcher.
 * observeViewModel then feeds the loaded list into the adapter and keeps the pager position, swipe
 * mode and input-enabled state in step with the view model's LiveData. Page-change callbacks push
 * the selected quiz back into the view model, report stay time for phases 4 and 7, and show a
 * guide overlay. The result page opens when a page's phase exceeds 7 or the index runs past the
 * list.
 */
package cn.telleto.android.digitize.module.exam.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.databinding.ActivityWordExamV7Binding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.exam.popup.ExamSettingBottomDialog
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.pojo.ExamQuizInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DialogHelper
import welderex.hub.ExamGuideClickListener
import welderex.hub.ExamPagerAdapter
import welderex.hub.ExamQuizViewModel
import welderex.hub.GuidePrefs
import welderex.hub.ScreenUtils
import welderex.hub.SwipeTouchListener
import welderex.hub.TrackPoints
import welderex.hub.WordConstants
import welderex.hub.WordExamV7ExitDialogListener
import welderex.hub.ViewPagerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 词库考试页面,按页切换题目
 */
class WordExamV7Activity : BaseVmDbActivity<ExamQuizViewModel, ActivityWordExamV7Binding>() {

    /**
     * Stays -1 until readIntentExtras runs; a missing extra then gives 1.
     */
    private var examPhase = -1
    private var reviewMode = false

    override fun readIntentExtras() {
        val bookId = intent.getStringExtra("extra_book_id")
        examPhase = intent.getIntExtra("exam_phase", 1)
        reviewMode = intent.getBooleanExtra("extra_is_review_mode", false)
        bookId?.let {
            val bookId = it
            // Only the loading call maps phase 0 to 1; examPhase keeps 0, so the phase 4/7
            // tracking and the result intent still see the value from the intent.
            val phonePhase = if (examPhase == 0) 1 else examPhase
            val reviewMode = reviewMode
            //数据构造,关联vm
            viewModel.indexKey = bookId
            // Exam mode is the inverse of review mode. postValue delivers the value to observers
            // later on the main thread.
            viewModel.examModeEnabled.postValue(!reviewMode)
            val isPresetBook = bookId in WordConstants.presetBookIds
            // Loading runs in the view model's scope, so its lifetime follows the view model
            // rather than this activity; with no book id nothing is loaded.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadQuizList(bookId, isPresetBook, reviewMode, phonePhase)
            }
        }
    }

    override fun bindViews() {
        binding.vm = viewModel
        binding.click = ClickHandler()
        binding.adapter = adapter
        binding.vpExamPages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                WelderexLogApi.info(logTag(), "onPageScrollStateChanged:$state")
                // Swiping is blocked while a page is settling so a new drag cannot interrupt the
                // snap animation, and stays blocked while an answer is being submitted.
                binding.vpExamPages.isUserInputEnabled =
                    state != ViewPager2.SCROLL_STATE_SETTLING && viewModel.isSubmitting.value != true
                // Only when the pager comes to rest is the ready state refreshed from the current
                // index; the index defaults to 0, and getOrNull skips an index outside the list.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    //获取页面索引
                    val index = viewModel.currentIndex.value ?: 0
                    viewModel.quizList.value?.getOrNull(index)?.let {
                        updateNavigationState(it)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stay-time tracking fires only in phases 4 and 7, and only when the user moves
                // exactly one page forward from selectedIndex (which must be above 0) after a save
                // time has been recorded.
                viewModel.quizList.value?.get(position)?.let {
                    //在翻页的时候,上传数据统计,打卡四和打卡七专用
                    if ((examPhase == 4 || examPhase == 7) &&
                        viewModel.selectedIndex > 0 &&
                        viewModel.selectedIndex + 1 == position &&
                        viewModel.lastSavedTime > 0
                    ) {
                        //停留秒数,向上取整
                        val stayTime = (System.currentTimeMillis() - viewModel.lastSavedTime + 999) / 1000
                        val grade = WelderexAppLearningApi.getCheckInCampRegisterInfo()?.getString("grade") ?: ""//年级
                        val bookName = viewModel.unitName ?: ""
                        val typeName = if (examPhase == 4)
                            getString(R.string.exam_name_four)
                        else
                            getString(R.string.exam_name_seven)//类型名称

                        //data1:年级;data2:类型;data3:词书名称;data4:停留时长;
                        val param = "app_85_${grade}_${typeName}_${bookName}_${stayTime}"
                        // The event name joins grade, type, book name and stay seconds with
                        // underscores, and an empty grade or book name leaves adjacent
                        // underscores. Stay seconds round up: 1500 ms elapsed gives
                        // (1500+999)/1000 = 2.
                        TrackPoints.instance.onEvent(param)
                    }
                    // A phase above 7 marks the results page, so none of the current-quiz state is
                    // updated for it.
                    if (it.phase > 7) {
                        //结果页面跳转
                        openResultShare()
                    } else {
                        // The phase is set at once, while the index and quiz are posted; the
                        // currentIndex observer skips moving the pager when it already shows that
                        // position, so this post does not cause another page change.
                        viewModel.currentPhase.set(it.phase)
                        //通知页面变化
                        viewModel.currentIndex.postValue(position)
                        viewModel.currentQuiz.postValue(it)
                        updateNavigationState(it)
                        // A phase-1 page with no question loaded yet loads it here and saves a
                        // learning record with true; a null result saves nothing.
                        if (it.phase == 1) {
                            if (it.questionEntity == null) {
                                val entity = viewModel.loadQuestion(it.phase, it.uwid.toString())
                                entity?.let { entity ->
                                    viewModel.saveLearningRecord(true, entity)
                                }
                            }
                        }
                    }
                    //显示引导,最多显示2次
                    if (it.phase == 1 || it.phase == 2) {
                        val phase = it.phase
                        // The count is delegated to GuidePrefs under the key "137_<phase>" with
                        // default 0, so the increment below writes back through the delegate.
                        var showCount by GuidePrefs("137_$phase", 0)
                        // The stored count caps the guide at two showings, and guideShownCounts
                        // keeps it to one showing per phase for this activity instance.
                        if (showCount < 2 && guideShownCounts.indexOfKey(phase) < 0) {
                            binding.flExamGuideContent.visibility = View.VISIBLE
                            binding.ivExamGuide.setImageResource(
                                if (phase == 1)
                                    R.drawable.ic_guide_course
                                else
                                    R.drawable.ic_guide_course2
                            )
                            guideShownCounts.put(phase, showCount)
                            showCount++
                        }
                    }
                }

            }
        })
        // Keeps one neighbouring page on each side built while off screen.
        binding.vpExamPages.offscreenPageLimit = 1
        binding.flExamGuideContent.setOnClickListener(ExamGuideClickListener())
    }

    /**
     * Keys are the phases whose guide has been shown in this activity; each value is the stored
     * count taken before that showing.
     */
    private val guideShownCounts = SparseIntArray()

    override fun getLayoutId(): Int {
        return R.layout.activity_word_exam_v7
    }

    override fun observeViewModel() {
        //数据
        viewModel.quizList.observe(this) {
            // The current phase is seeded from the first quiz only while the adapter is still
            // empty, that is, on the first load.
            if (adapter.quizzes.isNullOrEmpty()) {
                it.firstOrNull()?.let { first -> viewModel.currentPhase.set(first.phase) }
            }
            //适配器更新
            adapter.quizzes = it
            adapter.notifyDataSetChanged()
        }
        viewModel.isReady.observe(this) {
            // Precedence: a shown answer blocks all swipes; otherwise a ready page allows both
            // directions and a page that is not ready allows LEFT only.
            adapter.touchListener.mode = if (viewModel.isAnswerShown.value == true) SwipeTouchListener.Mode.NONE
            else if (it) SwipeTouchListener.Mode.ALL else SwipeTouchListener.Mode.LEFT
        }
        //是否显示答案
        viewModel.isAnswerShown.observe(this) {
            if (it) {
                adapter.touchListener.mode = SwipeTouchListener.Mode.NONE
            } else {
                // With no ready value yet, the page is treated as ready.
                val ready = viewModel.isReady.value ?: true
                adapter.touchListener.mode = if (ready) SwipeTouchListener.Mode.ALL else SwipeTouchListener.Mode.LEFT
            }
        }
        //当前索引
        viewModel.currentIndex.observe(this) {
            //只有数据加载完成的时候才执行
            if (!adapter.quizzes.isNullOrEmpty()) {
                // An index at or past the end opens the result page; with 10 quizzes, index 10
                // goes there.
                if (it < (adapter.quizzes?.size ?: 0)) {
                    if (it != binding.vpExamPages.currentItem) {
                        binding.vpExamPages.currentItem = it
                    }
                } else {
                    //超出题目范围,进入结果页
                    openResultShare()
                }
            }
        }
        //设置
        viewModel.examSettingInfo.observe(this) {
            // Night mode uses base_gray; otherwise -0x1, which as an ARGB int is opaque white.
            ScreenUtils.setStatusBarColor(
                this,
                if (it?.nightMode == true) ContextCompat.getColor(this, R.color.base_gray) else -0x1
            )
        }
        viewModel.isSubmitting.observe(this) {
            // The scroll-state callback also checks isSubmitting, so a page coming to rest does
            // not re-enable swiping during a submit.
            binding.vpExamPages.isUserInputEnabled = !it
        }
    }

    /**
     * 更新就绪状态
     */
    fun updateNavigationState(item: ExamQuizInfo) {
        // A page counts as ready if it is phase 1 or its (uwid, phase) pair is already in the
        // history. Any other page is not ready, so swiping is limited to LEFT.
        if (item.phase != 1 &&
            !viewModel.history.contains(Pair(item.uwid, item.phase))
        ) {
            viewModel.isReady.postValue(false)
        } else {
            viewModel.isReady.postValue(true)
        }
    }

    /**
     * Built on first access from bindViews. The scroll manager drives page changes through
     * WordExamV7PageCallback, and the touch listener hands quiz actions to WordExamV7QuizAction.
     */
    val adapter by lazy {
        ExamPagerAdapter(this).apply {
            val pageController = ViewPagerUtils.createScrollManager(
                this@WordExamV7Activity,
                WordExamV7PageCallback(this@WordExamV7Activity)
            )
            touchListener.actionListener = WordExamV7QuizAction(pageController, this@WordExamV7Activity)
        }
    }

    private val settingDialog: Dialog by lazy {
        ExamSettingBottomDialog(this).apply {
            setOnDismissListener(ExamSettingDismissListener(this@WordExamV7Activity, 1))
        }
    }

    /**
     * super is never called, so a back press never closes the page directly; it hides the guide
     * overlay and always asks first through the exit dialog.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (binding.flExamGuideContent.visibility == View.VISIBLE) {
            binding.flExamGuideContent.visibility = View.GONE
        }
        showExitDialog()
    }

    /**
     * 结果跳转
     */
    fun openResultShare() {
        // Posts the finished book id to the shared app state if there is one, passes the same
        // book, review mode and phase on to the result page, then closes this page.
        appState?.examFinishedBookId?.postValue(viewModel.indexKey)
        val intent = Intent()
        intent.setClass(this, ExamResultShareNewActivity::class.java)
        intent.putExtra("extra_book_id", viewModel.indexKey)
        intent.putExtra("extra_is_review_mode", reviewMode)
        intent.putExtra("exam_phase", examPhase)
        startActivity(intent)
        finishPage()
    }

    /**
     * 退出提示
     */
    fun showExitDialog() {
        val title = getString(R.string.title_prompt)
        val content = getString(R.string.review_exit_tip)
        val cancel = getString(R.string.title_confirm)
        DialogHelper.showCommonDialogWithCallback(this, title, content, cancel, WordExamV7ExitDialogListener(this))
    }

    /** The exit dialog's confirm button: leaves the exam. */
    fun confirmExit() {
        finishPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The orientation follows the activity beneath this one in the stack.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
    }

    override fun onPause() {
        // Audio is stopped in a coroutine on Dispatchers.Main, which queues it, so it runs after
        // this onPause has returned.
        launch(Dispatchers.Main) {
            viewModel.stopAudioListPlay()
            WelderexAppSpeechApi.sharedAppAudioPlayer.stop()
        }
        super.onPause()
    }

    /**
     * 界面操作点击事件定义
     */
    inner class ClickHandler
}
