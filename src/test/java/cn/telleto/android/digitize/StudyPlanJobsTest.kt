package cn.telleto.android.digitize

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import cn.telleto.android.digitize.module.exam.activity.WordExamV7Activity
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A textbook study plan, its review and a word test. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    @Test fun theTextbookPickerReadsTheTextbookStructure() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        val select = StartHost.create(Intent(StartHost.app, MemorizeSelectionActivity::class.java).putExtra("extra_review_mode", 1))
        StartHost.idle()
        // The textbook structure is read: the synced-textbook grid lists the first grade tab's textbook.
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(select) }
        assertTrue("同步教材" in StartHost.screenTexts(select))
        assertTrue("语文 一年级上册" in StartHost.screenTexts(select))
    }

    /** The value of [column] in the signed-in user's first row of [table] for the textbook (and [uwid]). */
    private fun stored(table: String, column: String, uwid: String? = null): String? =
        WelderexAppDBApi.getDatabase(false)!!.rawQuery("SELECT $column FROM $table WHERE uid = ? AND source = ?" + (if (uwid != null) " AND uwid = ?" else ""),
            listOfNotNull("10001", "3242-kcb01", uwid).toTypedArray()).use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    /** Signs in, keeps a textbook plan of 8 words a day and opens its review page. */
    private fun openReviewPage(): android.app.Activity {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
        val index = StartHost.create(Intent(StartHost.app, UserReviewIndexActivity::class.java))
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(index) }
        return index
    }

    private fun click(activity: android.app.Activity, id: Int) =
        StartHost.windows(activity).firstNotNullOf { it.findViewById<View>(id) }.performClick()

    @Test fun theTextbookPlansEditorStoresTheChosenDailyCount() {
        val index = openReviewPage()
        click(index, R.id.tv_review_plan_edit)
        StartHost.idle()
        // The editor lists its plan modes; the first, "easy", takes five words a day, and its commit stores the plan.
        val easy = StartHost.app.getString(R.string.plan_mode_easy)
        assertTrue(easy in StartHost.screenTexts(index))
        val editor = StartHost.windows(index).firstNotNullOf { it.findViewById<View>(R.id.btn_plan_commit) }.parent as android.view.ViewGroup
        (editor.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).getChildAt(0).performClick()
        click(index, R.id.btn_plan_commit)
        StartHost.await { stored("table_review_plan", "num") == "5" }
        assertEquals("5", stored("table_review_plan", "num"))
    }

    @Test fun theTextbookPlansEditorIsShownAgainWhenItsScreenIsRecreated() {
        val index = openReviewPage()
        click(index, R.id.tv_review_plan_edit)
        StartHost.idle()
        // As after a rotation: the screen and its open editor are re-created from their saved state.
        val again = StartHost.opened.last().recreate().get() as android.app.Activity
        StartHost.idle()
        assertTrue(StartHost.app.getString(R.string.plan_mode_easy) in StartHost.screenTexts(again))
    }

    @Test fun theReviewCardsRecordAKnownWord() {
        val index = openReviewPage()
        click(index, R.id.btn_review_home_start)
        val started = org.robolectric.Shadows.shadowOf(StartHost.app).nextStartedActivity!!
        assertEquals(ReviewStudyActivity::class.java.name, started.component!!.className)
        val review = StartHost.create(started) as ReviewStudyActivity
        StartHost.await { review.viewModel.wordsLiveData.value?.isNotEmpty() == true }
        // The day's first new word shows on a card; "know it" records it as learned today.
        val word = review.viewModel.wordsLiveData.value!!.first()
        assertTrue(word.word in StartHost.screenTexts(review))
        // Each answer button says what it does.
        assertEquals(listOf(R.string.review_result_master, R.string.review_result_continue, R.string.review_result_sure, R.string.review_result_nay).map(review::getString),
            listOf(R.id.btn_review_result_master, R.id.btn_review_result_continue, R.id.btn_review_result_sure, R.id.btn_review_result_nay).map { review.findViewById<android.widget.TextView>(it).text.toString() })
        review.findViewById<View>(R.id.btn_review_result_sure).performClick()
        StartHost.await { stored("table_learning_info", "status", word.uwid.toString()) != null }
        assertEquals("1", stored("table_learning_info", "status", word.uwid.toString()))
        // The card turned over shows its word detail link.
        val cards = review.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_review_show_list)
        fun detail() = (0 until cards.childCount).mapNotNull { cards.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_review_card_detail) }.firstOrNull { it.isShown }
        StartHost.await { detail() != null }
        assertTrue(detail()!!.width > 0 && detail()!!.text.isNotEmpty())
        // A tap on it opens the word's page, and does not mark the word mastered.
        detail()!!.performClick()
        StartHost.idle()
        val page = org.robolectric.Shadows.shadowOf(StartHost.app).nextStartedActivity!!
        assertEquals(WordPagesActivity::class.java.name, page.component!!.className)
        assertEquals(word.uwid.toString(), (page.extras!!.get("extra_data") as WordExtraInfo).word_uwid)
        assertEquals(1, review.viewModel.sessionIndex)
        // The close image shows, and a tap on it asks whether to leave the review.
        val close = review.findViewById<View>(R.id.iv_review_close)
        assertTrue(close.isShown && close.width > 0 && close.height > 0)
        close.performClick()
        StartHost.idle()
        assertTrue(review.getString(R.string.review_exit_tip) in StartHost.screenTexts(review))
        // The review's result page, as the review page opens it once the day's words are done: its close image closes it.
        val result = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity")
            .putExtra("extra_study_new", "review").putExtra("extra_book_id", "3242-kcb01"))
        val resultClose = result.findViewById<View>(R.id.iv_review_close)
        assertTrue(resultClose.isShown && resultClose.width > 0 && resultClose.height > 0)
        resultClose.performClick()
        assertTrue(result.isFinishing)
    }

    @Test fun aTextbookPlansWordTestOpensItsLearningCards() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
        val start = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity").putExtra("extra_book_id", "3242-kcb01"))
        StartHost.await { "Loading…" !in StartHost.screenTexts(start) }
        val phases = start.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.nsv_home_main_content)
        phases.getChildAt(0).performClick()
        val started = org.robolectric.Shadows.shadowOf(StartHost.app).nextStartedActivity!!
        assertEquals(WordExamV7Activity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("exam_phase", 0))
        val exam = StartHost.create(started)
        // The first phase shows the plan's words, one learning card a page.
        StartHost.await { StartHost.app.getString(R.string.word_detail) in StartHost.screenTexts(exam) }
        assertTrue(StartHost.app.getString(R.string.word_detail) in StartHost.screenTexts(exam))
    }

    /** The current page of the exam pager. */
    private fun examPage(exam: WordExamV7Activity): View {
        val pager = exam.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_exam_pages)
        return (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    /** Picks, on the current page, the option that is (or is not) the asked word; returns the page's uwid. */
    private fun answer(exam: WordExamV7Activity, right: Boolean): String {
        val page = examPage(exam)
        val word = page.findViewById<android.widget.TextView>(R.id.tv_exam_main_word).text.toString()
        val options = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_exam_selection_option)
        // The options come shuffled; each is scrolled into view to read it.
        val option = (0 until options.adapter!!.itemCount).firstNotNullOf { i ->
            options.scrollToPosition(i)
            StartHost.idle(0)
            options.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { v ->
                val text = (v as? android.widget.TextView ?: (v as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text
                (text.toString().substringAfter(".").trim() == word) == right
            }
        }
        val uwid = exam.viewModel.quizList.value!![exam.viewModel.currentIndex.value!!].uwid.toString()
        option.performClick()
        return uwid
    }

    @Test fun theWordTestScoresItsAnswersAndCountsAWrongOneAsWrong() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
        // The second test phase, word choice, as the phase list opens it once the first is done.
        val started = Intent(StartHost.app, WordExamV7Activity::class.java).putExtra("extra_book_id", "3242-kcb01").putExtra("exam_phase", 2)
        val exam = StartHost.create(started) as WordExamV7Activity
        val pager = exam.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_exam_pages)
        // The first of the plan's eight words is answered wrong, the others right; each pick is swiped on from.
        var wrong = ""
        for (i in 0 until 8) {
            StartHost.await { runCatching { exam.viewModel.currentIndex.value == i && examPage(exam).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_exam_selection_option).childCount > 1 }.getOrDefault(false) }
            val uwid = answer(exam, i != 0)
            if (i == 0) wrong = uwid
            StartHost.await { stored("table_learning_info", "status", uwid) != null }
            pager.currentItem = i + 1
        }
        assertEquals("0", stored("table_learning_info", "status", wrong))
        // Past the last word the run's result shows: 7 of 8 right, a score of 87, 1 wrong.
        StartHost.idle()
        val result = StartHost.create(org.robolectric.Shadows.shadowOf(StartHost.app).nextStartedActivity!!)
        StartHost.await { "87" in StartHost.screenTexts(result) }
        assertEquals(listOf("8", "7", "87", "8", "1"), StartHost.screenTexts(result).dropWhile { it != "8" }.take(5))
    }
    @Test fun theReviewPageOfASavedPlanShowsItsStartButtonOnScreen() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 3; order = 501; unitData = "1" })
        StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.home.ui.MainActivity").putExtra("extra_auto_page", "review"))
        val index = StartHost.create(StartHost.awaitStarted()!!)
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(index) }
        val start = index.findViewById<android.widget.TextView>(R.id.btn_review_home_start)
        val at = IntArray(2).also { start.getLocationInWindow(it) }
        // The plan's page, not its empty state, with the start button inside the window.
        assertTrue(StartHost.app.getString(R.string.review_create) !in StartHost.screenTexts(index))
        assertTrue(start.isShown && start.height > 0 && at[1] + start.height <= index.window.decorView.height)
        assertEquals(StartHost.app.getString(R.string.start_study), start.text.toString())
        start.performClick()
        assertEquals(ReviewStudyActivity::class.java.name, org.robolectric.Shadows.shadowOf(StartHost.app).nextStartedActivity!!.component!!.className)
    }
}
