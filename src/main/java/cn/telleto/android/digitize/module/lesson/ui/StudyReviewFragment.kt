package cn.telleto.android.digitize.module.lesson.ui

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentDictReviewBdBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.exam.activity.WordExamActivity
import cn.telleto.android.digitize.module.lesson.vm.ReviewIndexViewModel
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.PlanChangeListener
import welderex.hub.PrefsHelper
import welderex.hub.ReviewTab
import welderex.hub.isCETVocabularyQuizModeSupported

/**
 * The review home page of one book in the one-column layout (fragment_dict_review_bd); the twin of
 * [StudyReviewFragmentSplit], which serves the split layout. BookPagerAdapter gives both the same
 * arguments: "parent_book", "parent_position" and "parent_max".
 */
class StudyReviewFragment : BaseFragment(), PlanChangeListener {

    val indexViewModel by lazy {
        ViewModelProvider(this).get(ReviewIndexViewModel::class.java)
    }

    /** The page's view model under the names the click listeners use. */
    val viewModel: ReviewIndexViewModel get() = indexViewModel
    fun studyViewModel(): ReviewIndexViewModel = indexViewModel

    /** Bound in [initView]; null before the view exists. */
    @JvmField
    var binding: FragmentDictReviewBdBinding? = null

    lateinit var bookId: String
    var position: Int = -1
    var maxCount: Int = 999

    /** Whether the book of this page is still among the study books; set from the unit info. */
    @JvmField
    var hasStudyBook: Boolean = false

    /** Whether the unit info of the book has arrived, so the word-list tabs can open. */
    @JvmField
    var tabsReady: Boolean = false
    val hasLoaded: Boolean get() = tabsReady

    private var reviewPlanEditWindow: ReviewPlanEditWindowSplit? = null

    override fun getLayoutId(): Int = R.layout.fragment_dict_review_bd

    override fun initView() {
        // Throws if the arguments lack "parent_book", as the split twin does.
        bookId = arguments?.getString("parent_book")!!
        position = arguments?.getInt("parent_position", -1) ?: 0
        maxCount = arguments?.getInt("parent_max") ?: 0
        val b = FragmentDictReviewBdBinding.bind(requireView())
        binding = b
        b.tvReviewEmptyCreate.text = WelderexAppStringApi.text2Html(getString(R.string.review_create))
        b.tvCardPage.text = getString(R.string.study_progress_split, (position + 1).toString(), maxCount.toString())
        b.tvReviewLegendNormal.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        b.tvReviewLegendMaster.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        b.tvReviewLegendLearning.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        b.chartReview.setUsePercentValues(true)
        b.chartReview.setNoDataText("")

        indexViewModel.unitInfo.observe(viewLifecycleOwner) { showUnitInfo(it) }

        b.btnReviewCreate.setOnClickListener { goToPlanCreate() }
        b.tvReviewPlanEdit.setOnClickListener { goToPlanCreate() }
        b.btnReviewHomeStart.setOnClickListener { startReview() }
        b.tvReviewPlanRestart.setOnClickListener {
            DialogFactory.showTextDialog(
                context, getString(R.string.title_prompt), getString(R.string.reset_review_alert),
                getString(R.string.reset_review_sure), ReviewDialogClickListener(this, 0),
                getString(R.string.title_cancel)
            ) { dialog, _ -> dialog.dismiss() }
        }
        b.tvReviewLegendCount.setOnClickListener { openWordsIndex(StudyWordsIndexActivity.Companion.TAB_MODE.TAB_ALL) }
        b.tvReviewLegendMaster.setOnClickListener { openWordsIndex(StudyWordsIndexActivity.Companion.TAB_MODE.TAB_MASTERD) }
        b.tvReviewLegendLearning.setOnClickListener { openWordsIndex(StudyWordsIndexActivity.Companion.TAB_MODE.TAB_LEARNING) }
        b.tvReviewLegendNormal.setOnClickListener { openWordsIndex(StudyWordsIndexActivity.Companion.TAB_MODE.TAB_NORMAL) }
    }

    override fun initData() {
        indexViewModel.loadUnitInfo(bookId)
    }

    /** Reloads the book's unit info; the observer redraws the page. */
    fun refreshData(forceReload: Boolean) {
        indexViewModel.loadUnitInfo(bookId)
        appScopeModel?.loadingState?.postValue(bookId)
    }

    fun refresh() = refreshData(true)

    override fun onPlanChange() = refresh()

    override fun onPlanDetailChage(item: ReviewCategoryChildBean) = refresh()

    /** Shows the loading dialog with [message]. */
    fun showLoading(message: String, cancelable: Boolean) = showLoadingDialogWithMessage(message, cancelable)

    /**
     * Reloads the book's unit info (its observer redraws this page), closes the loading dialog the
     * click handler showed and opens today's review, as the split twin's loadReviewData does.
     */
    fun loadReviewData() {
        indexViewModel.loadUnitInfo(bookId)
        dismissLoading()
        startReview()
    }

    /** Fills the counts, the plan text and the chart from [info], as the split twin's observer does. */
    private fun showUnitInfo(info: MemorizeUnitInfo?) {
        val b = binding ?: return
        // A reset or reload that shows the loading dialog ends here.
        dismissLoading()
        hasStudyBook = info?.bookInfo != null
        tabsReady = info != null
        val task = info?.todayLearnTask ?: run {
            b.llLoading.visibility = View.GONE
            b.llReviewMainContent.visibility = View.GONE
            b.llReviewEmptyContent.visibility = View.VISIBLE
            return
        }
        b.llLoading.visibility = View.GONE
        b.llReviewEmptyContent.visibility = View.GONE
        b.llReviewMainContent.visibility = View.VISIBLE
        b.tvReviewTitle.text = info.bookInfo?.title
        val masteredCount = task[1]?.size ?: 0
        val learningCount = task[3]?.size ?: 0
        val allWordsCount = info.allWords?.size ?: 0
        b.tvPlanCount.text = WelderexAppStringApi.text2Html(getString(R.string.word_count, info.reviewPlanCategory?.count))
        b.tvReviewTaskNewCount.text = WelderexAppStringApi.text2Html(getString(R.string.review_word_number, task[4]?.size ?: 0))
        b.tvReviewTaskReviewCount.text = WelderexAppStringApi.text2Html(getString(R.string.review_word_number, task[5]?.size ?: 0))
        b.tvReviewLegendCount.text = (task[0]?.size ?: 0).toString()
        b.tvReviewLegendLearning.text = learningCount.toString()
        b.tvReviewLegendMaster.text = masteredCount.toString()
        b.tvReviewLegendNormal.text = (task[2]?.size ?: 0).toString()
        if (allWordsCount != 0) {
            val daysLeft = info.learnedDaysAll - info.learnedDaysCount
            val detail = if (allWordsCount != masteredCount && daysLeft > 0) {
                getString(R.string.review_plan_detail_text, info.learnedDaysCount, daysLeft)
            } else {
                getString(R.string.review_plan_detail_done, info.learnedDaysCount)
            }
            b.tvReviewPlanDetail.text = WelderexAppStringApi.text2Html(detail)
            // With every word mastered the done hint and the share button replace the task panel.
            val allDone = allWordsCount <= masteredCount
            b.tvReviewAlldoneHint.visibility = if (allDone) View.VISIBLE else View.GONE
            b.llReviewTaskContent.visibility = if (allDone) View.GONE else View.VISIBLE
            b.btnReviewHomeShare.visibility = if (allDone) View.VISIBLE else View.GONE
            b.btnReviewHomeStart.isEnabled = !allDone
        }
        // Without a plan category there is no total to split, so the chart is hidden.
        b.chartReview.visibility = if (info.reviewPlanCategory == null) View.GONE else View.VISIBLE
    }

    /** Opens the word lists of the review plan on the tab [type]. */
    fun openWordsIndex(type: StudyWordsIndexActivity.Companion.TAB_MODE) {
        val category = indexViewModel.unitInfo.value?.reviewPlanCategory
        val intent = Intent(context, StudyWordsIndexActivity::class.java)
        intent.putExtra("extra_source_key", category?.indexkey)
        intent.putExtra("extra_source_name", getString(R.string.review_plan_words))
        intent.putExtra("extra_source_count", category?.count)
        intent.putExtra("extra_source_plan", category?.limit)
        intent.putExtra("extra_default_select", type)
        startActivity(intent)
    }

    fun openStudyWords(type: StudyWordsIndexActivity.Companion.TAB_MODE) = openWordsIndex(type)
    fun openWords(type: StudyWordsIndexActivity.Companion.TAB_MODE) = openWordsIndex(type)

    /** The review-tab forms of [openWordsIndex] that the legend click handlers use. */
    fun selectTab(tab: ReviewTab) = openWordsIndex(tabMode(tab))
    fun switchTab(tab: ReviewTab) = openWordsIndex(tabMode(tab))
    fun loadTab(tab: ReviewTab) = openWordsIndex(tabMode(tab))
    fun switchToTab(tab: welderex.hub.StudyTab) = openWordsIndex(tab.mode)
    fun loadTab(tab: welderex.hub.StudyTab) = openWordsIndex(tab.mode)

    private fun tabMode(tab: ReviewTab) = when (tab) {
        ReviewTab.TAB_ALL -> StudyWordsIndexActivity.Companion.TAB_MODE.TAB_ALL
        ReviewTab.TAB_MASTERD -> StudyWordsIndexActivity.Companion.TAB_MODE.TAB_MASTERD
    }

    /**
     * Without sign-in only a login prompt shows; a book of type 3 opens the plan dialog, any other
     * book the review plan editor, as in the split twin.
     */
    fun goToPlanCreate() {
        if (!WelderexAppAccountApi.isLogin() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
            DialogFactory.showMessageDialog(context, null, R.string.add_plan_after_sign_on, R.string.sign_on_now) { _ ->
                BaseApplication.openAccount(activity, null, null, null)
            }
            return
        }
        val book = DBStudyBookApi.getStudyBook(null, bookId)
        if (book?.bookType == 3) {
            val dialog = BookPlanEditDialog(book.list?.size ?: 0, book.dtype.toString(), book.wordCount)
            dialog.onResultCallback = { _, _ -> refresh() }
            dialog.show(childFragmentManager, logTag + "create")
        } else if (book != null) {
            val item = ReviewCategoryChildBean()
            item.units = book.list
            item.indexkey = bookId
            item.title = book.title
            item.count = book.wordCount
            val window = reviewPlanEditWindow ?: ReviewPlanEditWindowSplit(activity as BaseActivity)
            reviewPlanEditWindow = window
            window.datePicker = this
            window.show(requireView(), item, false)
        }
    }

    /**
     * Opens today's review: the quiz for books that support it, the card review otherwise; with
     * nothing left to review, the result page.
     */
    fun startReview() {
        if (binding?.btnReviewHomeShare?.visibility == View.VISIBLE && indexViewModel.unitInfo.value?.reviewPlanCategory == null) {
            goToPlanCreate()
            return
        }
        val remainReview = indexViewModel.todayLearnTasks?.get(8)
        // The card review takes the day's new words after its review words.
        val remainNew = indexViewModel.todayLearnTasks?.get(7)
        val intent = if ((remainReview?.size ?: 0) + (remainNew?.size ?: 0) != 0) {
            // The server time is saved per book before the review opens, as the split twin does.
            PrefsHelper.saveString("wys_lwddgjyycd_8027", "exam_latest_time$bookId", "${WelderexAppEnvApi.servertime}")
            if (indexViewModel.isCETVocabularyQuizModeSupported(bookId)) {
                Intent(context, WordExamActivity::class.java).putExtra("extra_study_new", "review")
            } else {
                Intent(context, ReviewStudyActivity::class.java)
            }
        } else {
            Intent(context, ExamResultShareActivity::class.java).putExtra("extra_study_new", "review")
        }
        intent.putExtra("extra_book_id", bookId)
        startActivity(intent)
    }

    companion object {
        /** Stability markers that the decompiled click handlers read and ignore. */
        const val CLASS_MARKER = 0
        const val DEFAULT_INDEX = 0
    }
}
