/*
 * Shows one book's review status as a page of a split pager, with a pie chart, legend links and
 * start buttons. initView reads the book id and page position from the arguments, sets up the
 * chart and hands each view to ReviewTodayObserver, ReviewActionListener or
 * SplitReviewClickListener with an index. Unit info from the fragment-scoped ReviewIndexViewModel
 * and memorize infos from the activity-scoped ReviewActivityViewModel reach the page through those
 * observers. A start click leads to plan creation when no plan exists. Otherwise it shows the quiz
 * settings dialog once per book, then opens the exam, review study or result page. initView must
 * run first, because nearly every other method reads the lateinit bookId.
 */
package cn.telleto.android.digitize.module.lesson.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.exam.activity.WordExamActivity
import cn.telleto.android.digitize.module.exam.popup.ExamQuizSettingDialog
import cn.telleto.android.digitize.module.lesson.vm.ReviewActivityViewModel
import cn.telleto.android.digitize.module.lesson.vm.ReviewIndexViewModel
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.google.android.material.button.MaterialButton
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.api.WelderexAppStringApi

import welderex.hub.PlanChangeListener
import welderex.hub.PrefsHelper
import welderex.hub.ReviewActionListener
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit
import welderex.hub.ReviewTodayObserver
import welderex.hub.UserPlansHelper
import welderex.hub.ViewUtils2

import kotlinx.coroutines.launch
import welderex.hub.isCETVocabularyQuizModeSupported

class StudyReviewFragmentSplit : BaseFragment() , PlanChangeListener {

    /**
     * Scoped to this fragment, so each page of the split keeps its own unit info. It is public
     * because the task and callback classes read it.
     */
    val indexViewModel by lazy {
        ViewModelProvider(this).get(ReviewIndexViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so every page hosted by that activity shares one instance and
     * its memorizeInfos.
     */
    private val stateViewModel by lazy {
        val owner = requireActivity()
        ViewModelProvider(owner, owner.defaultViewModelProviderFactory).get(ReviewActivityViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dict_review_split
    }

    override fun initView() {
        // The `!!` throws if the arguments or the "parent_book" key are missing.
        bookId = arguments?.getString("parent_book")!!
        // With no arguments the position is 0. With arguments but no key it is -1, which the label
        // below shows as page 0.
        position = arguments?.getInt("parent_position", -1) ?: 0
        // Overwrites the 999 field default. It becomes 0 when the arguments or the key are
        // missing.
        maxPosition = arguments?.getInt("parent_max") ?: 0

        requireView().findViewById<TextView>(R.id.tv_review_empty_create).text =
            WelderexAppStringApi.text2Html(getString(R.string.review_create))
        // Shows a one-based page number: position 2 with maxPosition 5 formats the string with "3"
        // and "5".
        requireView().findViewById<TextView>(R.id.tv_card_page).text =
            getString(R.string.study_progress_split, (position+1).toString(), maxPosition.toString())

        // The cast throws if the host activity is not a BaseActivity. This fragment, as a
        // PlanChangeListener, is set as the window's datePicker.
        reviewPlanEditWindow = ReviewPlanEditWindowSplit(activity as BaseActivity)
        reviewPlanEditWindow.datePicker = this

        // These three legend labels also get click listeners further down.
        requireView().findViewById<TextView>(R.id.tv_review_legend_normal).paintFlags = Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.tv_review_legend_master).paintFlags = Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.tv_review_legend_learning).paintFlags = Paint.UNDERLINE_TEXT_FLAG

        val chart = getChart()
        // With percent values on, the chart scales the entries to shares of 100.
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        chart.extraLeftOffset = 0f
        chart.extraTopOffset = 0f
        chart.extraRightOffset = 0f
        chart.extraBottomOffset = 0f

        chart.dragDecelerationFrictionCoef = 0.95f

        // Empty center and no-data texts keep the chart blank until data arrives, instead of
        // showing the library's default message.
        chart.centerText = ""
        chart.setNoDataText("")
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)

        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)

        chart.holeRadius = 36f
        // The transparent circle radius equals the hole radius, so no translucent ring shows
        // around the hole.
        chart.setTransparentCircleRadius(36f)

        chart.setDrawCenterText(true)

        // In MPAndroidChart, 0 degrees points to the right, so -90 starts the first slice at the
        // top. Turning rotation off keeps it there.
        chart.rotationAngle = -90f
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = true

        val l: Legend = chart.legend
        l.isEnabled = false
        chart.setEntryLabelColor(Color.WHITE)
        chart.setEntryLabelTextSize(12f)
        chart.setDrawEntryLabels(false)

        // Observing with viewLifecycleOwner ends the updates when the view is destroyed. Both
        // sources feed ReviewTodayObserver, distinguished by the second argument.
        indexViewModel.unitInfo.observe(viewLifecycleOwner, ReviewTodayObserver(this, 0))

        stateViewModel.memorizeInfos.observe(viewLifecycleOwner, ReviewTodayObserver(this, 1))

        requireView().findViewById<MaterialButton>(R.id.btn_review_create).setOnClickListener(
            ReviewActionListener(this, 3)
        )

        // In multi-mode, the quiz edit entry is hidden here. The visibility call below also hides
        // it, and hides it as well for gtypeId 8027.
        if (UserPlansHelper.isMultiMode(bookId)) {
            if (WelderexAppLearningApi.isCheckInCampRegisterActive()) {
                ViewUtils2.setVisible(requireView().findViewById<TextView>(R.id.tv_review_plan_edit), false)
            }
            ViewUtils2.setVisible(requireView().findViewById<TextView>(R.id.tv_review_quiz_edit), false)
        }

        // 8027 不显示答题设置入口
        ViewUtils2.setVisible(
            requireView().findViewById<TextView>(R.id.tv_review_quiz_edit),
            WelderexAppEnvApi.gtypeId != 8027 && !UserPlansHelper.isMultiMode(bookId)
        )

        // Each listener receives this fragment and an index. Indices 0 to 3 go to
        // SplitReviewClickListener, and 0 and 3 to 6 to ReviewActionListener.
        requireView().findViewById<TextView>(R.id.tv_review_plan_edit).setOnClickListener(
            SplitReviewClickListener(this, 1)
        )
        getStartNewButton().setOnClickListener(
            SplitReviewClickListener(this, 2)
        )
        getStartReviewButton().setOnClickListener(
            SplitReviewClickListener(this, 3)
        )
        requireView().findViewById<TextView>(R.id.tv_review_plan_list).setOnClickListener(
            ReviewActionListener(this, 4)
        )

        requireView().findViewById<TextView>(R.id.tv_review_legend_master).setOnClickListener(
            ReviewActionListener(this, 5)
        )
        requireView().findViewById<TextView>(R.id.tv_review_legend_learning).setOnClickListener(
            ReviewActionListener(this, 6)
        )
        requireView().findViewById<TextView>(R.id.tv_review_legend_normal).setOnClickListener(
            ReviewActionListener(this, 0)
        )

        requireView().findViewById<TextView>(R.id.tv_review_quiz_edit).setOnClickListener(
            SplitReviewClickListener(this, 0)
        )

    }

    /**
     * Set only in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bookId: String
    /**
     * The defaults here are overwritten by initView from the arguments.
     */
    var position:Int = -1
    var maxPosition:Int = 999

    /**
     * Created in initView and reused by goToPlanCreate.
     */
    lateinit var reviewPlanEditWindow: ReviewPlanEditWindowSplit

    override fun initData() {
    }

    /**
     * Reloads unit info, whose observer redraws the page. It posts bookId to the loading state
     * only when appScopeModel is non-null.
     */
    fun refreshData(forceReload: Boolean) {
        indexViewModel.loadUnitInfo(bookId)
        appScopeModel?.loadingState?.postValue(bookId)
    }

    /**
     * Each getter looks the view up again through requireView, so calling it without a view throws
     * IllegalStateException.
     */
    fun getShareButton(): MaterialButton {
        return requireView().findViewById(R.id.btn_review_home_share)
    }
    fun getStartNewButton(): TextView {
        return requireView().findViewById(R.id.btn_review_home_start_new)
    }
    fun getStartReviewButton(): TextView {
        return requireView().findViewById(R.id.btn_review_home_start_review)
    }
    fun getChart(): PieChart {
        return requireView().findViewById(R.id.chart_review)
    }

    /** The views above under the property names the unit-info observer reads them by. */
    @get:JvmName("shareButtonView")
    val shareButton: MaterialButton get() = getShareButton()
    /**
     * shareButton and chart carry JvmName because their default getters would clash with
     * getShareButton() and getChart() above. These two getters have distinct names and need none.
     */
    val tvStartNew: TextView get() = getStartNewButton()
    val tvStartReview: TextView get() = getStartReviewButton()
    @get:JvmName("chartView")
    val chart: PieChart get() = getChart()

    /**
     * 未登录时提示登录；书类型为 3 时弹出计划编辑对话框，否则弹出复习计划编辑窗
     */
    fun goToPlanCreate() {
        // Both checks must fail before the dialog shows. It offers sign-on, and the method returns
        // without touching the plan.
        if (!WelderexAppAccountApi.isLogin() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
            DialogFactory.showMessageDialog(context, null, R.string.add_plan_after_sign_on, R.string.sign_on_now
            ) { _ ->
                // The factory has dismissed the dialog before calling back.
                BaseApplication.openAccount(activity, null, null, null)
            }
            return
        }
        // If no book is found, bookType is not 3 and book?.let below skips everything, so the
        // click does nothing.
        val book = DBStudyBookApi.getStudyBook(null,bookId)
        if (book?.bookType == 3) {
            // The size is 0 when the book's list is null.
            val dialog = BookPlanEditDialog(book.list?.size?:0,book.dtype.toString(),book.wordCount)
            // Reloads exactly as refreshData does; both callback arguments are ignored.
            dialog.onResultCallback = {planBookId, checked ->
                indexViewModel.loadUnitInfo(bookId)
                appScopeModel?.loadingState?.postValue(bookId)
            }
            dialog.show(childFragmentManager, logTag + "create")
        }else {
            // Copies the book's units, title and word count into a plan item keyed by bookId for
            // the edit window.
            val item = ReviewCategoryChildBean()
            book?.let {
                item.units = it.list
                item.indexkey = bookId
                item.title = it.title
                item.count = it.wordCount
                // The window is anchored to the empty-content layout, and datePicker is set to
                // this fragment again after showing.
                reviewPlanEditWindow.show(requireView().findViewById<LinearLayout>(R.id.ll_review_empty_content), item, false)
                reviewPlanEditWindow.datePicker = this
            }
        }
    }

    /**
     * 更新开始按钮样式
     */
    fun updateButtonStyle(hasTodayPlan: Boolean, isNew: Boolean, isEmpty: Boolean?) {
        // The new or review button is picked by isNew, and its text is set white. With a plan
        // today: isEmpty true gives a transparent background and master-colored text, while false
        // or null gives the noplan tint. Without a plan, the new button gets the master tint and
        // the review button the learning tint.
        val mode = if (isNew) getStartNewButton() else getStartReviewButton()
        mode.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_white))
        context?.let {
            if (hasTodayPlan) {
                if (isEmpty == true) {
                    mode.backgroundTintList = ContextCompat.getColorStateList(it, R.color.base_transparent)
                    val colorRes = R.color.color_review_master
                    mode.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
                } else {
                    mode.backgroundTintList = ContextCompat.getColorStateList(it, R.color.color_review_noplan)
                }
            } else  if (isNew) {
                mode.backgroundTintList = ContextCompat.getColorStateList(it, R.color.color_review_master)
            } else {
                mode.backgroundTintList = ContextCompat.getColorStateList(it, R.color.color_review_learning)
            }
        }
    }

    /**
     * Passes the tab's mode straight to openWordsIndex.
     */
    fun selectTab(tab: welderex.hub.StudyTab) = openWordsIndex(tab.mode)

    /** The review-tab form, as StudyReviewFragment has it (the legend click handlers use it). */
    fun selectTab(tab: welderex.hub.ReviewTab) = openWordsIndex(
        when (tab) {
            // This `when` is an expression without an else branch, so any further ReviewTab value
            // needs its own branch here to compile.
            welderex.hub.ReviewTab.TAB_ALL -> StudyWordsIndexActivity.Companion.TAB_MODE.TAB_ALL
            welderex.hub.ReviewTab.TAB_MASTERD -> StudyWordsIndexActivity.Companion.TAB_MODE.TAB_MASTERD
        }
    )

    /**
     * Before unit info or its reviewPlanCategory is loaded, the key, count and plan extras are
     * null.
     */
    fun openWordsIndex(type: StudyWordsIndexActivity.Companion.TAB_MODE) {
        val intent = Intent(context, StudyWordsIndexActivity::class.java)
        intent.putExtra("extra_source_key", indexViewModel.unitInfo.value?.reviewPlanCategory?.indexkey)
        intent.putExtra("extra_source_name", getString(R.string.review_plan_words))
        intent.putExtra("extra_source_count", indexViewModel.unitInfo.value?.reviewPlanCategory?.count)
        intent.putExtra("extra_source_plan", indexViewModel.unitInfo.value?.reviewPlanCategory?.limit)
        intent.putExtra("extra_default_select", type)
        startActivity(intent)
    }

    /**
     * 未创建计划时先去创建，否则进入答题、复习或结果页
     */
    fun startBtnClick(new: Boolean) {
        // A per-book flag backed by SharedPreferenceDelegate under a key built from bookId,
        // defaulting to false.
        var firstSettingShow: Boolean by SharedPreferenceDelegate("136_$bookId", false)
        // Both lists are read before the coroutine starts. A null todayLearnTasks leaves them
        // null, and a null list counts as size 0 below.
        val todayRemainReviewWords = indexViewModel.todayLearnTasks?.get(8)
        val todayRemainNewWords = indexViewModel.todayLearnTasks?.get(7)
        // The share button's visibility serves as the no-plan signal. Returning here means nothing
        // is saved and no activity opens.
        if (getShareButton().visibility == View.VISIBLE) {
            // 如果还没有创建规划
            goToPlanCreate()
            return
        }
        launch {
            // new=true needs a non-empty new list, and new=false needs a non-empty review list.
            // For example, new=false with 3 review words reaches the exam path, while 0 review
            // words falls through to the result page.
            if ((todayRemainReviewWords?.size ?: 0) != 0 || new) {
                if ((todayRemainNewWords?.size ?: 0) != 0 || !new) {
                    // The server time is saved as a string under a book-specific key before any
                    // dialog or navigation.
                    val postage_time = "exam_latest_time$bookId"
                    val realtime = WelderexAppEnvApi.servertime
                    PrefsHelper.saveString("wys_lwddgjyycd_8027", postage_time, "$realtime")

                    // 首次答题前先弹出答题设置
                    if (!firstSettingShow && WelderexAppEnvApi.gtypeId != 8027) {
                        // Only shown before the flag is set and never for gtypeId 8027. Navigation
                        // waits for dismissCallback, which sets the flag and then makes the same
                        // exam/review choice as below.
                        val dialog = ExamQuizSettingDialog()
                        dialog.arguments = bundleOf(
                            "extra_book_id" to bookId)
                        dialog.show(childFragmentManager, "ExamQuizSettingDialog$bookId")
                        dialog.dismissCallback = {
                            firstSettingShow = true
                            if (indexViewModel.isCETVocabularyQuizModeSupported(bookId)) {
                                val intent = Intent(context, WordExamActivity::class.java)
                                intent.putExtra("extra_book_id", bookId)
                                intent.putExtra("extra_study_new", if (new) "new" else "review")
                                startActivity(intent)
                            } else {
                                val intent = Intent(context, ReviewStudyActivity::class.java)
                                intent.putExtra("extra_book_id", bookId)
                                startActivity(intent)
                            }
                        }
                        // Returning here keeps the page from opening before the dialog is
                        // dismissed.
                        return@launch
                    }

                    // WordExamActivity receives the new/review mode, while ReviewStudyActivity
                    // receives only the book id.
                    if (indexViewModel.isCETVocabularyQuizModeSupported(bookId)) {
                        val intent = Intent(context, WordExamActivity::class.java)
                        intent.putExtra("extra_book_id", bookId)
                        intent.putExtra("extra_study_new", if (new) "new" else "review")
                        startActivity(intent)
                    } else {
                        val intent = Intent(context, ReviewStudyActivity::class.java)
                        intent.putExtra("extra_book_id", bookId)
                        startActivity(intent)
                    }
                    return@launch
                }
            }
            // Reached when the list for the chosen mode is empty. The mode is still passed.
            val intent = Intent(context, ExamResultShareActivity::class.java)
            intent.putExtra("extra_book_id", bookId)
            intent.putExtra("extra_study_new", if (new) "new" else "review")
            startActivity(intent)

        }
    }

    /** Reloads the unit info after the plan changed, as [goToPlanCreate]'s dialog callback does. */
    fun reloadReviewPlan() = refreshData(true)

    /**
     * Clears this book's review data after the reset was confirmed; [TodayNumbersLoadTask] then
     * redraws the numbers and the chart.
     */
    suspend fun saveTodayNumbers() = TodayNumbersLoadTask(this)(this)

    /** Reloads the unit info; its observer rewrites the today numbers. */
    fun refreshTodayNumbers() = refreshData(true)

    /** Reloads the unit info after the quiz settings dialog closed, as [refreshTodayNumbers] does. */
    fun refreshExamSetting() = refreshData(true)

    /** Redraws the chart with the data the unit-info observer set. */
    fun refreshChartData() = getChart().invalidate()

    /** Closes the host page; used when the book is gone from the database. */
    fun closePage() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    /** Shows the loading dialog with [message]. */
    fun showLoading(message: String, cancelable: Boolean) = showLoadingDialogWithMessage(message, cancelable)

    /** Loads the book's review data, then opens the exam start page in exam mode. */
    fun loadReviewData() = loadExamAndOpen(false)

    /** Loads the book's review data, then opens the exam start page in review mode. */
    fun loadReviewExam() = loadExamAndOpen(true)

    /**
     * Reloads the book's unit info through [indexViewModel] (its observer redraws this page), closes
     * the loading dialog the click handlers showed and opens [ExamStartSplitActivity], which loads the
     * exam phases itself.
     */
    private fun loadExamAndOpen(reviewMode: Boolean) {
        indexViewModel.loadUnitInfo(bookId)
        dismissLoading()
        val intent = Intent(context, cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity::class.java)
        intent.putExtra("extra_book_id", bookId)
        // true when called through loadReviewExam, and false through loadReviewData.
        intent.putExtra("extra_is_review_mode", reviewMode)
        startActivity(intent)
    }

    companion object
}
