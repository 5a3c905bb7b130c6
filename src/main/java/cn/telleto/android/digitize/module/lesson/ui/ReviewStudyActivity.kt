/*
 * Runs a flashcard review session: word cards sit in a horizontal, snapping list, and the buttons
 * under them record whether each word was known, flip the current card and move on. The view model
 * holds the cursor that every handler reads and changes (currentIndex, totalCount, sessionIndex,
 * wordCount) and loads the words. Sure and nay write their record on the IO dispatcher, then
 * animateCardFlipByPosition flips the card, and its callback either scrolls or appends the word
 * again. Continue calls skipToNextWord, which moves to the next card or, after the last one, posts
 * "all" on the app bus, opens the result page and closes. The handlers wired in initData use
 * cardAdapter, which initView creates; while it is null, their ?. calls do nothing.
 */
package cn.telleto.android.digitize.module.lesson.ui

import com.welderex.framework.api.WelderexAppEnvApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.transition.Explode
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.lesson.adapter.ReviewStudyCardAdapter
import cn.telleto.android.digitize.module.lesson.vm.ReviewStudyViewModel
import cn.telleto.android.digitize.utils.ViewClickUtils
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.button.MaterialButton
import com.welderex.collection.api.DBCollectionApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BindingConfig
import welderex.hub.FlipAnimationListener
import welderex.hub.FlipRotateAnimation
import welderex.hub.HorizontalScrollLayoutManager
import cn.telleto.android.digitize.module.lesson.ui.ReviewClickListener
import welderex.hub.ActivityHolder
import welderex.hub.ReviewCardClickListener
import welderex.hub.ReviewWordsObserver
import welderex.hub.TouchBlockListener
import welderex.hub.DialogHolder
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReviewStudyActivity : BaseBindingActivity() {
    fun getBindingVariable(): Int = 0
    /**
     * Reading viewModel here creates the lazy view model, so the layout binding and the rest of
     * the page share one instance.
     */
    override fun getBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_review_study, viewModel)

    /**
     * ViewModelProvider scoped to this activity returns the same ReviewStudyViewModel for the
     * activity's whole lifetime, including across recreation on configuration change.
     */
    val viewModel by lazy { ViewModelProvider(this)[ReviewStudyViewModel::class.java] }

    // Fields
    var layoutManager: HorizontalScrollLayoutManager? = null
    /**
     * The center of the card last passed to animateCardFlipByPosition; for a 300×400 card these
     * become 150 and 200.
     */
    var pivotX: Int = 0
    var pivotY: Int = 0
    var cardAdapter: ReviewStudyCardAdapter? = null
    var flipAnimation: FlipRotateAnimation? = null

    /**
     * What ReviewWordLoader refreshes through: its refreshEvent is the app-wide review-plan bus, on
     * which this page posts "all" after a word is marked mastered.
     */
    val sharedViewModel: ReviewRefreshEvents?
        get() = appState?.let { ReviewRefreshEvents(it.reviewBookIdBus) }

    class ReviewRefreshEvents(val refreshEvent: androidx.lifecycle.MutableLiveData<String>)

    /** The other name of [cardAdapter]. */
    val mAdapter: ReviewStudyCardAdapter?
        get() = cardAdapter

    /** The app's study settings the card clicks read. */
    class StudyConfig(val gtype: Int)

    /**
     * Builds a new StudyConfig and reads gtypeId again on each call, so it always shows the
     * current value.
     */
    fun getStudyConfig(): StudyConfig = StudyConfig(WelderexAppEnvApi.gtypeId)

    /**
     * Each button's running coroutine is kept so that a second tap while it is still active is
     * ignored.
     */
    var sureJob: Job? = null
    var nayJob: Job? = null
    var nextWordJob: Job? = null

    val touchListener: TouchBlockListener = TouchBlockListener()

    /**
     * Passed to FlipRotateAnimation's constructor as the fifth argument.
     */
    val flipDuration = 600
    /**
     * Reset to the current time each time skipToNextWord runs.
     */
    private var START_TIME = System.currentTimeMillis()

    fun animateCardFlipByPosition(position: Int, sure: Boolean, callback: () -> Unit) {
        // If the layout manager has no view for this position, nothing animates and the callback
        // is never called, so the follow-up scroll or append does not happen either.
        val lastVisibleView = layoutManager?.findViewByPosition(position) ?: return
        pivotX = lastVisibleView.width / 2
        pivotY = lastVisibleView.height / 2

        val word: View? = cardAdapter?.getViewByPosition(position, R.id.ll_review_card_word_content)
        val define: View? = cardAdapter?.getViewByPosition(position, R.id.ll_review_card_define_content)
        val detail: View? = cardAdapter?.getViewByPosition(position, R.id.tv_review_card_detail)
        cardAdapter?.getViewByPosition(position, R.id.ll_study_mark_content)

        // The listener is given the card's word, definition and detail views, the card itself, the
        // sure flag and the callback, so what happens after the turn depends on the button that
        // started it.
        val flipListener = FlipAnimationListener(
            this, word, define, detail, lastVisibleView, sure, callback
        )

        // Returns before a new animation is built, so a flip that is still running keeps its own
        // listener and callback.
        if (flipAnimation?.hasStarted() == true && flipAnimation?.hasEnded() == false) return
        flipAnimation =
            FlipRotateAnimation(0f, 90f, pivotX.toFloat(), pivotY.toFloat(), flipDuration, true).apply {
                duration = 300L
            }
        // fillAfter keeps the card in its final transformed state after the animation ends,
        // instead of snapping back.
        flipAnimation?.fillAfter = true
        flipAnimation?.interpolator = AccelerateInterpolator()
        flipAnimation?.setAnimationListener(flipListener)
        // An animation that is still running is not restarted
        if (flipAnimation?.hasStarted() == true && flipAnimation?.hasEnded() == false) return

        lastVisibleView.startAnimation(flipAnimation)
    }

    /**
     * Looks the view up again on every access.
     */
    val recyclerView: RecyclerView get() = findViewById(R.id.rv_review_show_list)

    /**
     * The flip has turned the card to its answer side, so the result shows; moving on to the next
     * word hides it again (the master and continue handlers post false).
     */
    fun onCardFlipEnd() {
        // postValue lets the flip listener call this from any thread; observers get the value on
        // the main thread.
        viewModel.analysisVisible.postValue(true)
    }

    // Methods
    override fun initView() {
        // One Explode transition is used for both entering and re-entering the window.
        val explode = Explode()
        window.enterTransition = explode
        window.reenterTransition = explode

        // 初始化视图组件
        layoutManager = HorizontalScrollLayoutManager(this, RecyclerView.HORIZONTAL, false).apply {
            horizontalScroll = true
        }

        cardAdapter = ReviewStudyCardAdapter(this, ArrayList(), viewModel)

        recyclerView.layoutManager = layoutManager
        // The snap helper brings the card nearest the center to rest after a fling, so one card
        // shows at a time.
        LinearSnapHelper().attachToRecyclerView(recyclerView)

        cardAdapter?.bindToRecyclerView(recyclerView)

        // Each session starts with the word side showing; skipToNextWord sets this again for every
        // new card.
        cardAdapter?.setCurrentShowType(ReviewStudyCardAdapter.SHOWTYPE.TYPE_WORD)
        recyclerView.setOnTouchListener(touchListener)
        // 自动播放

        findViewById<ImageView>(R.id.iv_review_autoplay).setOnClickListener {
            // Toggles auto-play; the icon follows the new value: voice when on, mute when off.
            viewModel.autoPlay = !viewModel.autoPlay
            (it as ImageView).setImageResource(if (viewModel.autoPlay) R.drawable.trumpet_voice else R.drawable.trumpet_mute)
        }

        // The card adapter reaches this page (the card on screen, auto-play) through its holder.
        cardAdapter?.activityHolder = ActivityHolder(this)
    }

    fun exitReview() {
        DialogHolder.dialog.showTitledDialog(
            this,
            getString(R.string.title_prompt),
            getString(R.string.review_exit_tip),
            getString(R.string.title_confirm)
        ) { which: Int ->
            // The dialog is already dismissed; 3 is its confirm button.
            if (which == 3) {
                // Any other button choice leaves the review open.
                finishPage()
            }
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Shared by the continue button; every call writes a log line and resets START_TIME before it
     * checks the cursor.
     */
    fun skipToNextWord() {
        // A tap that comes while the previous advance is still running is dropped.
        if (nextWordJob?.isActive == true) return
        nextWordJob = launch {

            WelderexLogApi.info(
                logTag(),
                "btn_review_result_continue:Click correctCount = ${viewModel.sessionIndex} wordsCount = ${viewModel.wordCount}"
            )
            START_TIME = System.currentTimeMillis()

            // With totalCount 5, currentIndex 3 moves to 4, and currentIndex 4 ends the session.
            // With no cards (both 0), 0 < -1 is false, so the session ends at once.
            if (viewModel.currentIndex < viewModel.totalCount - 1) {
                // 仍有部分单词未复习
                val next = ++viewModel.currentIndex
                layoutManager?.scrollToPosition(next)
                findViewById<TextView>(R.id.tv_review_show_page).text = getString(
                    R.string.card_page,
                    viewModel.sessionIndex,
                    viewModel.wordCount
                )
                cardAdapter?.let { adapter ->
                    val model = adapter.viewModel
                    adapter.setCurrentShowType(ReviewStudyCardAdapter.SHOWTYPE.TYPE_WORD)
                    val curentIndex = model.currentIndex
                    val prevIndex = adapter.lastIndex
                    // Both the old and the new position are rebound, so the card that was current
                    // gets redrawn as well as the new one; lastIndex is stored so the next advance
                    // knows which card to refresh.
                    if (prevIndex != curentIndex) {
                        adapter.lastIndex = curentIndex
                        adapter.notifyItemChanged(prevIndex)
                        adapter.notifyItemChanged(curentIndex)
                    }
                    val item = adapter.getItem(model.currentIndex)
                    adapter.notifyAutoScrollTouch(0, item?.uwid.toString())
                }
            } else {
                // 单词全部复习完成
                appState?.reviewBookIdBus?.postValue("all")
                recyclerView.visibility = View.GONE
                startActivity(Intent().apply {
                    setClass(this@ReviewStudyActivity, ExamResultShareActivity::class.java)
                    putExtra("extra_book_id", viewModel.bookId)
                })
                finishPage()
            }

        }
    }

    /**
     * The back key goes through the same confirm dialog instead of closing the page directly.
     */
    override fun onBackPressed() {

        exitReview()
    }

    override fun initData() {
        // Without the book id extra, no words are loaded.
        intent.getStringExtra("extra_book_id")?.let { bookId ->
            viewModel.loadStudyDatas(bookId)
        }
        viewModel.wordsLiveData.observe(this, ReviewWordsObserver(this, 28))

        findViewById<ImageView>(R.id.iv_review_autoplay).apply {
            // The first icon comes from getAutoPlay2(), while the toggle in initView flips and
            // reads the autoPlay property.
            setImageResource(
                R.drawable.trumpet_voice.takeIf { viewModel.getAutoPlay2() }
                    ?: R.drawable.trumpet_mute
            )
        }
        cardAdapter?.setOnItemChildClickListener { adapter, view, position ->
            // "Word detail" opens the word; the card's other child click marks it mastered.
            if (view?.id == R.id.tv_review_card_detail) return@setOnItemChildClickListener ReviewCardClickListener(this).onItemChildClick(adapter, view, position)
            // The mastered path counts toward sessionIndex and saves a known record, just as sure
            // does, but without a flip.
            launch {
                viewModel.sessionIndex++
                viewModel.stopAudioListPlay()
                viewModel.addLearningRecord2(true)
                // getOrNull skips the database update and the refresh for a position past the live
                // data's list, for example a card that nay appended to the adapter.
                viewModel.wordsLiveData.value?.getOrNull(position)?.let { word ->
                    DBCollectionApi.updateWordFamiliar(word.uwid.toString(), "4")
                    appState?.reviewBookIdBus?.postValue("all")
                }
            }
        }

        findViewById<ImageView>(R.id.iv_review_close).setOnClickListener { exitReview() }


        findViewById<MaterialButton>(R.id.btn_review_result_master).setOnClickListener(ReviewClickListener(this, 0))

        findViewById<MaterialButton>(R.id.btn_review_result_continue).apply {
            // setOnSingleClick filters repeated taps on the button; skipToNextWord's job check
            // also covers overlapping calls.
            ViewClickUtils.setOnSingleClick(this) {
                skipToNextWord()
            }
        }

        findViewById<MaterialButton>(R.id.btn_review_result_sure).apply {
            ViewClickUtils.setOnSingleClick(this) {
                // Actions are disabled before the job check, so a repeated tap disables them again
                // even when it is ignored.
                viewModel.actionEnabled.postValue(false)
                if (this@ReviewStudyActivity.sureJob?.isActive == true) {
                    return@setOnSingleClick
                }
                this@ReviewStudyActivity.sureJob = this@ReviewStudyActivity.launch {
                    WelderexLogApi.info(logTag(), "btn_review_result_sure:Click ${System.currentTimeMillis()}")
                    // The session count and the known record are updated on the IO dispatcher, and
                    // the flip starts only after they finish.
                    withContext(Dispatchers.IO) {
                        viewModel.sessionIndex++
                        viewModel.stopAudioListPlay()
                        viewModel.addLearningRecord2(true)
                    }
                    animateCardFlipByPosition(viewModel.currentIndex, true) {
                        // post defers the scroll until the view has handled pending work, so it
                        // runs after the flip's callback returns.
                        recyclerView.post {
                            recyclerView.smoothScrollToPosition(viewModel.currentIndex)
                        }
                    }
                }
            }
        }

        findViewById<MaterialButton>(R.id.btn_review_result_nay).apply {
            ViewClickUtils.setOnSingleClick(this) {
                viewModel.actionEnabled.postValue(false)
                if (this@ReviewStudyActivity.nayJob?.isActive == true) {
                    return@setOnSingleClick
                }
                // Unlike sure, a forgotten word does not add to sessionIndex; it only saves a
                // false record and flips.
                this@ReviewStudyActivity.nayJob = this@ReviewStudyActivity.launch {
                    WelderexLogApi.info(logTag(), "btn_review_result_nay:Click ${System.currentTimeMillis()}")
                    withContext(Dispatchers.IO) {
                        viewModel.stopAudioListPlay()
                        viewModel.addLearningRecord2(false)
                    }
                    animateCardFlipByPosition(viewModel.currentIndex, false) {
                        // A forgotten word is appended to the end of the list again
                        cardAdapter?.getItem(viewModel.currentIndex)?.let { item ->
                            cardAdapter?.addData(item)
                            // totalCount follows the grown list, so skipToNextWord reaches the
                            // appended copy. With 5 cards, forgetting one makes 6, and the session
                            // runs until index 5.
                            viewModel.totalCount = cardAdapter?.itemCount ?: 0
                        }
                    }
                }
            }
        }
    }
}
