/*
 * Drives study and test screens with StartHost and reads the results from both the screen and the
 * database. Textbook selection is checked through the fragment tree: a recursive walk collects
 * nested fragments to find the plan editor. The two word-test tests store a signed-in account and
 * an eight-word review plan for a textbook, then open the test on phase 3. One answers every page
 * through the ViewPager2's inner RecyclerView, and the other marks a word mastered before its page
 * is built. The video test checks the speed menu against the player fragment.
 */
package cn.telleto.android.digitize

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.exam.activity.WordExamV7Activity
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity1
import cn.telleto.android.digitize.module.memorize.ui.ReviewPlanEditDialogFragment
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.VideoPlayExtraData
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.collection.api.DBCollectionApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A textbook's version, the word test's other phases, playback speed. */
@RunWith(RobolectricTestRunner::class)
class StudyExamJobsTest {
    /**
     * Each test starts past the policy dialog.
     */
    @Before fun agree() { StartHost.agreeToPolicy() }

    /**
     * Releases the application after each test, so the next one builds a new application.
     */
    @After fun releaseApplication() = StartHost.release()

    /**
     * Collects every fragment depth first, each parent before its children, so a dialog fragment
     * is found however deeply it is nested.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /**
     * Picking a textbook and then its second version opens the plan editor for that version's
     * data, with unit data in use.
     */
    @Test fun choosingATextbooksVersionOpensThePlanOfThatVersion() {
        // The selection list and the plans belong to the signed-in user, so an account is stored
        // first.
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        val select = StartHost.create(Intent(StartHost.app, MemorizeSelectionActivity::class.java).putExtra("extra_review_mode", 1)) as FragmentActivity
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(select) }
        StartHost.tapRow(select, "语文 一年级上册")
        // The version dialog lists the textbook's versions; the second one is chosen and confirmed.
        StartHost.await { "语文 一年级上册 第二版" in StartHost.screenTexts(select) }
        StartHost.tapRow(select, "语文 一年级上册 第二版")
        // The confirm button sits in the version dialog's window, so each window StartHost returns
        // is searched and the first one holding the button is used.
        StartHost.windows(select).firstNotNullOf { it.findViewById<View>(R.id.btn_version_sure) }.performClick()
        StartHost.idle()
        // The plan editor opens for the chosen version.
        val editor = fragments(select).filterIsInstance<ReviewPlanEditDialogFragment>().single()
        // The editor's data type is the chosen version's id, not the textbook row that was tapped
        // first.
        assertEquals("3242-kcb02", editor.dataType)
        assertTrue(editor.useUnitData)
    }

    /** The learning status stored for [uwid] of the textbook plan. */
    private fun status(uwid: String): String? =
        WelderexAppDBApi.getDatabase(false)!!.rawQuery("SELECT status FROM table_learning_info WHERE uid = ? AND source = ? AND uwid = ?",
            arrayOf("10001", "3242-kcb01", uwid)).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * An eight-word plan means eight pages, answered one by one. The first answer is a wrong
     * choice and the other seven are right, and the result page then shows the counts.
     */
    @Test fun theWordTestsDefinitionPhaseAsksByDefinitionAndScores() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        // limit 8 sets how many words the test draws, and the loop below expects exactly that
        // many.
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
        val exam = StartHost.create(Intent(StartHost.app, WordExamV7Activity::class.java).putExtra("extra_book_id", "3242-kcb01").putExtra("exam_phase", 3)) as WordExamV7Activity
        val pager = exam.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_exam_pages)
        // ViewPager2's first child is its internal RecyclerView; the current item's holder gives
        // the page on screen. The !! throws while that page is not yet bound.
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        var wrong = ""
        for (i in 0 until 8) {
            // runCatching turns the throw of a page that is not yet bound into false, so the wait
            // keeps polling until page i has more than one option.
            StartHost.await { runCatching { exam.viewModel.currentIndex.value == i && page().findViewById<RecyclerView>(R.id.rv_exam_selection_option).childCount > 1 }.getOrDefault(false) }
            val uwid = exam.viewModel.quizList.value!![i].uwid.toString()
            // The question is loaded the way the page loads it for phase 3, so its word and
            // definition can be matched against what is shown.
            val question = exam.viewModel.loadQuestionOfType(3, uwid)!!
            // Phase 3 asks by the word's definition; the first word is answered wrong, the others right.
            if (i == 0) { wrong = uwid; assertTrue(question.chdef!! in StartHost.screenTexts(exam)) }
            val options = page().findViewById<RecyclerView>(R.id.rv_exam_selection_option)
            (0 until options.adapter!!.itemCount).firstNotNullOf { n ->
                options.scrollToPosition(n); StartHost.idle(0)
                // Each option is scrolled into view before it is read, since rows off screen have
                // no holder. The text after the "." is compared with the word, so "B. word" counts
                // as the right option, and the first one matching the wanted outcome is clicked.
                options.findViewHolderForAdapterPosition(n)?.itemView?.takeIf { v ->
                    val text = (v as? TextView ?: (v as ViewGroup).getChildAt(0) as TextView).text.toString()
                    (text.substringAfter(".").trim() == question.word) == (i != 0)
                }
            }.performClick()
            // The wait ends once the answer's status is written, so the status check below can
            // rely on it.
            StartHost.await { status(uwid) != null }
            // Moves the pager on by itself, so the next round does not depend on the page
            // advancing by itself.
            pager.currentItem = i + 1
        }
        // The word answered wrong is stored with status "0".
        assertEquals("0", status(wrong))
        StartHost.idle()
        val result = StartHost.create(org.robolectric.Shadows.shadowOf(StartHost.app).nextStartedActivity!!)
        StartHost.await { "87" in StartHost.screenTexts(result) }
        // The five texts from the first "8" on are pinned in order, for eight questions with one
        // wrong answer.
        assertEquals(listOf("8", "7", "87", "8", "1"), StartHost.screenTexts(result).dropWhile { it != "8" }.take(5))
    }

    /**
     * A word marked mastered after the test has started still shows the unmark text when its page
     * appears.
     */
    @Test fun theWordTestsPageOfAMasteredWordOffersToUnmarkIt() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
        val exam = StartHost.create(Intent(StartHost.app, WordExamV7Activity::class.java).putExtra("extra_book_id", "3242-kcb01").putExtra("exam_phase", 3)) as WordExamV7Activity
        val pager = exam.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_exam_pages)
        fun masterish() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
            .findViewById<TextView>(R.id.tv_exam_selection_masterish).text.toString()
        // Waits until the first page's mastered control has its text, so the pager has built its
        // first pages.
        StartHost.await { runCatching { masterish().isNotEmpty() }.getOrDefault(false) }
        // The third word is marked mastered before its page is made (the second page is made along with the first).
        DBCollectionApi.updateWordFamiliar(exam.viewModel.quizList.value!![2].uwid.toString(), "4")
        // The third page is built only now, after the word is marked, so it must read the new
        // familiarity.
        pager.currentItem = 2
        val unmark = StartHost.app.getString(R.string.study_mark_cancle)
        // Both conditions are needed: the pager must be on page 2, and that page must show the
        // unmark text.
        StartHost.await { runCatching { pager.currentItem == 2 && masterish() == unmark }.getOrDefault(false) }
        assertEquals(unmark, masterish())
    }

    /**
     * The speed menu's choice reaches the player fragment and the button's label.
     */
    @Test fun theVideoPagesSpeedMenuSetsThePlayersSpeed() {
        val page = StartHost.create(Intent(StartHost.app, VideoPlayerActivity1::class.java)
            .putExtra("extra_data", VideoPlayExtraData("v0001").apply { dtype = "5031"; lessonId = "m1" })) as VideoPlayerActivity1
        StartHost.idle()
        val speed = page.findViewById<TextView>(R.id.tv_video_speed)
        // The label before any choice is the normal speed text.
        assertEquals("正常", speed.text.toString())
        speed.performClick()
        StartHost.idle()
        // The menu lists the speeds; choosing 1.5X makes it the player's speed and the button's label.
        StartHost.tapRow(page, "1.5X")
        // The fragment's own speed, not just the label, changes to 1.5.
        assertEquals(1.5f, page.playerFragment!!.currentSpeed)
        assertEquals("1.5X", speed.text.toString())
    }
}
