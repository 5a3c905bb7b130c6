/*
 * Drives the home's study card and the review screens under Robolectric with native graphics.
 * Every test begins with agree, which keeps the guide intent returned by StartHost.agreeToPolicy,
 * and ends with release. Tests needing a plan first write an account and an 8-word textbook plan
 * straight into storage through signInWithPlan, so the screens opened afterwards read them.
 * Screens are opened through StartHost, Compose nodes are found by text through the empty rule,
 * and each check polls StartHost.await until the text or node appears before asserting.
 */
package cn.telleto.android.digitize

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.common.dictation.ui.DictationMainActivity
import cn.telleto.android.digitize.module.home.fragment.HomeStudyMissionFragment
import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The home's study card and what it leads to: the review page, its word lists; the purchase sheet and the reminder's picker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewJobsTest {
    /**
     * An empty rule launches no activity itself; it only lets the tests query the Compose nodes of
     * activities that StartHost creates.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Set before every test by agree, and used only by homeFromGuide to reach the home as a new
     * user.
     */
    private lateinit var guide: Intent

    @Before fun agree() { guide = StartHost.agreeToPolicy() }
    /**
     * Runs after every test, so each test starts from a fresh application state.
     */
    @After fun releaseApplication() = StartHost.release()

    /** Signs in and keeps a textbook plan of 8 words a day. */
    private fun signInWithPlan() {
        // The account is written directly, so screens that read the signed-in user see uid 10001
        // without any network sign-in.
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        // limit = 8 is the number the tests expect back: the card shows "8词", the index shows "8
        // words", and the not-started legend shows "8".
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
    }

    /**
     * Walks the fragment tree depth first, listing each fragment before the fragments of its child
     * manager, so nested fragments such as the study card are found from the activity's top
     * manager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The home a new user reaches through the guide's "switch into new" button. */
    private fun homeFromGuide(): FragmentActivity {
        // Tapping the guide's button starts the home, which awaitStarted then returns.
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        // The loop drains the intents queued while the home opened, so a later nextStartedActivity
        // check sees only an activity started by the test's own tap.
        return (StartHost.create(StartHost.awaitStarted()!!) as FragmentActivity).also { while (shadowOf(StartHost.app).nextStartedActivity != null) Unit }
    }

    /** [view] is shown whole inside its window. */
    private fun assertOnScreen(view: View) {
        // Window coordinates plus the view's size must fit inside the root view: for example, a
        // 40x40 view at (0, 1900) in a 2000-high root fails because 1900 + 40 > 2000.
        val at = IntArray(2).also(view::getLocationInWindow)
        assertTrue("$view at ${at.toList()} ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0 &&
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= view.rootView.width && at[1] + view.height <= view.rootView.height)
    }

    /** In the textbook chooser [select]: 语文 一年级上册, its [edition], then the plan editor opens. */
    private fun chooseEdition(select: android.app.Activity, edition: String) {
        // The subject row is loaded asynchronously, so its text is awaited before the tap.
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(select) }
        StartHost.tapRow(select, "语文 一年级上册")
        // Queried anew on every call, because the confirm button only appears, in a window of its
        // own, after the subject row is tapped.
        fun sure() = StartHost.windows(select).firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_version_sure) }
        StartHost.await { sure() != null }
        StartHost.tapRow(select, edition)
        // The `!!` throws if the edition dialog closed before the confirm tap.
        sure()!!.performClick()
        // The "开始复习" node belongs to the plan editor, so its presence marks that the chooser has
        // moved on.
        StartHost.await { compose.onAllNodesWithText("开始复习").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun theHomesStudyCardLeadsToTheReviewPageAndToDictation() {
        signInWithPlan()
        val home = homeFromGuide()
        StartHost.await { compose.onAllNodesWithText("背单词").fetchSemanticsNodes().isNotEmpty() }
        // mapNotNull skips fragments without a view, and first throws unless one card view is
        // attached to a window.
        val card = fragments(home.supportFragmentManager).filterIsInstance<HomeStudyMissionFragment>().mapNotNull { it.view }.first { it.isAttachedToWindow }
        // Asks twice for the card's full rectangle, idling after each request, so the card is
        // scrolled into view before the display assertions below.
        repeat(2) { card.requestRectangleOnScreen(android.graphics.Rect(0, 0, card.width, card.height), true); StartHost.idle(1) }
        listOf("背单词", "单词听写").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
        // The plan's words left today, and the memorize button opens the plan's review page.
        compose.onNodeWithText("8词").assertIsDisplayed()
        // The `!!` on awaitStarted below fails the test if this tap starts nothing.
        compose.onNodeWithText(home.getString(R.string.start_study)).performClick()
        val review = StartHost.create(StartHost.awaitStarted()!!)
        assertTrue(review is UserReviewIndexActivity)
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(review) }
        assertTrue("语文 一年级上册" in StartHost.screenTexts(review))
        // The review page is closed and the looper idled so that the home is in front again before
        // the dictation tap.
        review.finish()
        StartHost.idle()
        compose.onNodeWithText("单词听写").performClick()
        // Only the class of the started intent is checked; the dictation page itself is never
        // created.
        assertEquals(DictationMainActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity!!.component!!.className)
    }

    /**
     * No plan is saved here, so the card first shows the empty title and offers to create a
     * mission.
     */
    @Test fun aPlanMadeFromTheStudyCardShowsOnItWhileTheHomeIsOpen() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        val home = homeFromGuide()
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        StartHost.await { shown(home.getString(R.string.review_empty_title)) }
        compose.onAllNodesWithText(home.getString(R.string.review_create_mission))[0].performClick()
        val select = StartHost.create(StartHost.awaitStarted()!!)
        // The textbook, its first edition, then 3 words a day in the plan editor.
        chooseEdition(select, "语文 一年级上册")
        // The second node that accepts set-text actions is the daily count field; the test depends
        // on that node order.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("3")
        compose.onNodeWithText("开始复习").performClick()
        select.finish()
        var seen = false
        // seen keeps the result of the last poll, and the assertion below uses it.
        StartHost.await { shown("3词").also { seen = it } }
        assertTrue(seen && shown(home.getString(R.string.start_study)) && !shown(home.getString(R.string.review_empty_title)))
    }

    @Test fun theReviewPagesAddButtonMakesASecondPlanOfItsBooksWords() {
        signInWithPlan()
        val index = StartHost.create(Intent(StartHost.app, UserReviewIndexActivity::class.java))
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(index) }
        // The toolbar's right-hand icon is the add button that opens the textbook chooser.
        index.findViewById<View>(R.id.iv_toolbar_right1).performClick()
        val select = StartHost.create(StartHost.awaitStarted()!!)
        // The second edition's plan, confirmed as the editor opens: its 4 words a day.
        chooseEdition(select, "语文 一年级上册 第二版")
        compose.onNodeWithText("开始复习").performClick()
        select.finish()
        StartHost.await { "语文 一年级上册 第二版" in StartHost.screenTexts(index) }
        val texts = StartHost.screenTexts(index)
        // Both plans must be listed together: the new edition at 4 words and the saved plan at 8.
        assertTrue(texts.toString(), listOf("语文 一年级上册 第二版", "4 words", "语文 一年级上册", "8 words").all { it in texts })
    }

    @Test fun aLegendCountOfTheReviewPageListsThePlansWords() {
        signInWithPlan()
        val index = StartHost.create(Intent(StartHost.app, UserReviewIndexActivity::class.java))
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(index) }
        // The count of words not started yet: all 8 of the plan.
        val notStarted = index.findViewById<android.widget.TextView>(R.id.tv_review_legend_normal)
        // "8" is the limit from signInWithPlan, because no word of the plan has been started yet.
        assertEquals("8", notStarted.text.toString())
        notStarted.performClick()
        val words = StartHost.create(StartHost.awaitStarted()!!)
        assertTrue(words is StudyWordsIndexActivity)
        StartHost.await { "学习" in StartHost.screenTexts(words) }
        val texts = StartHost.screenTexts(words)
        // The tab title is the resource text with " (8 words)" appended; "学习" and "学生" are words
        // listed from the plan.
        assertTrue(texts.toString(), listOf("${index.getString(R.string.review_plan_words)} (8 words)", index.getString(R.string.review_words_tab_normal), "学习", "学生").all { it in texts })
        // The review page's back image shows, and a tap on it closes the page.
        val back = index.findViewById<View>(R.id.iv_back)
        assertOnScreen(back)
        back.performClick()
        assertTrue(index.isFinishing)
    }

    @Test fun theLockedVideosPurchaseSheetClosesWithItsCloseButton() {
        // No account is saved, so the course's paid video is locked.
        homeFromGuide()
        StartHost.await { compose.onAllNodesWithText("去上课").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("去上课").performClick()
        val course = StartHost.create(StartHost.awaitStarted()!!)
        // The course list is loaded once "friend" appears among its texts.
        StartHost.await { "friend" in StartHost.screenTexts(course) }
        // The course's second video is no free one: the purchase sheet opens.
        course.findViewById<RecyclerView>(R.id.rv_video_microlesson).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StartHost.idle()
        val limit = course.getString(R.string.purchase_dict_video_limits)
        assertTrue(limit in StartHost.screenTexts(course))
        // The sheet lives in a window of its own, so every window of the course is searched;
        // firstNotNullOf throws if none holds the close icon.
        val close = StartHost.windows(course).firstNotNullOf { it.findViewById<View>(R.id.iv_close) }
        assertOnScreen(close)
        close.performClick()
        StartHost.idle()
        assertTrue(limit !in StartHost.screenTexts(course))
    }

    @Test fun theReminderTimePickerCoversThePage() {
        // Opened by class name, because the class itself is not imported.
        val remind = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.set.ui.StudyRemindActivity"))
        remind.findViewById<View>(R.id.tv_notify_time).performClick()
        StartHost.idle()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker.isShowing && remind.getString(R.string.title_time_picker) in StartHost.screenTexts(remind))
        // The picker's own view is drawn on a plain opaque background, so the page's texts don't show through it.
        val view = picker.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // A ColorDrawable's alpha of 255 means fully opaque; the cast fails if the background is
        // not a plain color.
        assertEquals(255, (view.background as ColorDrawable).alpha)
    }
}
