package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.repo.media.LessonImageTextActivity
import com.welderex.lib.lesson.repo.media.LessonPhoneticDetailActivity
import welderex.hub.LessonHub
import cn.telleto.android.digitize.module.exam.activity.GradeRecommendActivity
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import com.welderex.lib.lesson.repo.media.LessonMediaPlayActivity
import com.welderex.request.api.WelderexRequestDns
import org.json.JSONArray
import org.json.JSONObject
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
import server.AppServer
import java.io.File

/** The home's courses tab, whose help module's card comes first, scrolled down to the poems' card (its list is held by
 *  its node, since the help card leaves it as it scrolls). */
internal fun SemanticsNodeInteractionsProvider.scrollCoursesToPoems() =
    onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("App help"))).fetchSemanticsNode().id.let { id -> onNode(SemanticsMatcher("the courses list") { it.id == id }).performScrollToNode(hasText("古诗词")) }

/** The lessons library with its per-lesson grants, the lesson player, the grade recommendations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    // The classical poems module (5116) ships in the home structure: its lessons in 900502.lesson, p2 (春晓) free.
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    private fun waitFor(done: () -> Boolean) {
        repeat(60) { if (done()) return; StartHost.idle(1); Thread.sleep(200) }
        assertTrue(done())
    }

    /** [v] shows whole in its window, with a size above zero. */
    private fun onScreen(v: android.view.View) = IntArray(2).also(v::getLocationOnScreen).let { v.isShown && v.width > 0 && v.height > 0 && it[1] >= 0 && it[1] + v.height <= v.rootView.height }

    /** Opens the lessons of module 5116 from the home's courses tab, as a user does. */
    private fun openLessons(): Activity {
        StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        waitFor { compose.onAllNodesWithText("精讲").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("精讲").performClick()
        waitFor { runCatching { compose.scrollCoursesToPoems() }.isSuccess }
        compose.onAllNodesWithText("古诗词")[0].performClick()
        val started = StartHost.awaitStarted()!!
        assertEquals(LessonUnitListActivity::class.java.name, started.component?.className)
        val lessons = StartHost.create(started)
        waitFor { "登鹳雀楼" in StartHost.screenTexts(lessons) }
        return lessons
    }

    @Test fun aFreeLessonOpensItsContentAndAGatedOneOffersThePurchase() {
        // The lesson video service holds the shipped lessons' videos: 春晓 (p2) free, 登鹳雀楼 (p3) for granted users only.
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        try {
            val lessons = openLessons()
            // A new user holds no grant: the lesson outside the free list shows the lock, the free ones their trial mark.
            val lock = row(lessons, "登鹳雀楼").findViewById<ImageView>(R.id.layer_play)
            assertEquals(R.drawable.ic_sentence_start_play_lock, shadowOf(lock.drawable).createdFromResId)
            assertTrue(row(lessons, "春晓").findViewById<android.view.View>(R.id.btn_free_study).isShown)
            // The pay bar's free trial opens the first free lesson, 春晓, in the player.
            lessons.findViewById<android.view.View>(R.id.tv_free_trial_study).performClick()
            assertEquals("action.dict.lesson.media.play", StartHost.awaitStarted()!!.action)
            // The tapped row and the player's pause control are on screen, each with a size above zero; a tap pauses and shows the play mark.
            // The free video lesson plays to its end; the locked one after it plays nothing: the page closes and the list offers the purchase.
            val tapped = row(lessons, "春晓").findViewById<android.view.View>(R.id.layer_content)
            assertTrue(onScreen(tapped))
            tapped.performClick()
            val free = StartHost.create(StartHost.awaitStarted()!!) as LessonMediaPlayActivity
            waitFor { free.videoFragment?.mediaPlayer?.state == 3 }
            val pause = free.findViewById<ImageView>(R.id.iv_play_pause)
            assertTrue(onScreen(pause) && shadowOf(pause.drawable).createdFromResId == R.drawable.media_ic_video_pause)
            pause.performClick()
            waitFor { free.videoFragment!!.mediaPlayer.state == 4 }
            assertEquals(R.drawable.media_ic_video_play, shadowOf(pause.drawable).createdFromResId)
            free.videoFragment!!.onCompletion()
            waitFor { free.isFinishing }
            assertTrue(free.videoFragment!!.mediaPlayer.state != 3 && row(lessons, "立即购买").isShown)
            ShadowDialog.getLatestDialog().cancel()
            // The locked lesson tapped next plays nothing either: its player closes and the list offers the purchase.
            row(lessons, "登鹳雀楼").findViewById<android.view.View>(R.id.layer_content).performClick()
            val player = StartHost.create(StartHost.awaitStarted()!!)
            assertTrue(player.isFinishing)
            val offer = row(lessons, "立即购买")
            assertTrue(StartHost.screenTexts(lessons).toString(), offer.isShown && offer.height > 0 && "选择购买内容" in StartHost.screenTexts(lessons))
        } finally { server.stop() }
    }

    @Test fun theLessonPagesShowTheirBackAndEditControlsWhichAct() {
        val lessons = openLessons() as LessonUnitListActivity
        // The edit bar stays hidden until the edit mode, then shows cancel, select all and delete.
        val cancel = lessons.findViewById<android.widget.TextView>(R.id.tv_action_cancel)
        assertTrue(!onScreen(cancel))
        // Its manage entry shows only for a lesson that offers downloads (none of the shipped ones), so the edit mode opens as its delete menu item opens it.
        lessons.setBatchMode(false, true)
        StartHost.idle()
        val selectAll = lessons.findViewById<ImageView>(R.id.iv_action_select_all)
        assertTrue(onScreen(selectAll) && selectAll.drawable != null)
        for (id in listOf(R.id.tv_action_cancel, R.id.tv_action_select_all, R.id.tv_action_delete)) {
            val button = lessons.findViewById<android.widget.TextView>(id)
            assertTrue(onScreen(button) && button.text.isNotBlank())
        }
        // Select all selects the lessons, delete asks to confirm, cancel leaves the edit mode.
        lessons.findViewById<android.view.View>(R.id.tv_action_select_all).performClick()
        assertTrue(selectAll.isSelected)
        lessons.findViewById<android.view.View>(R.id.tv_action_delete).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        cancel.performClick()
        waitFor { !onScreen(cancel) }
        // Back in the edit mode, select all selects the lessons again.
        lessons.setBatchMode(false, true)
        waitFor { onScreen(cancel) }
        lessons.findViewById<android.view.View>(R.id.tv_action_select_all).performClick()
        assertTrue(selectAll.isSelected)
        lessons.setBatchMode(false, false)
        waitFor { !onScreen(cancel) }
        // A lesson that activation unlocks shows the activate bar, whose tap asks a new user to sign in.
        LessonHub.lessonConfig!!.needActivate = true
        val activating = StartHost.create(lessons.intent)
        val activate = activating.findViewById<android.widget.TextView>(R.id.btn_active)
        assertTrue(onScreen(activate) && activate.text.isNotBlank())
        activate.performClick()
        assertTrue(StartHost.awaitStarted() != null)
        // The back icon shows and closes the page.
        val back = lessons.findViewById<ImageView>(R.id.iv_action_back)
        assertTrue(onScreen(back) && back.drawable != null)
        back.performClick()
        assertTrue(lessons.isFinishing)
        // A text lesson's back icon shows and closes it.
        val info = LessonChapterInfo.BaseInfo().apply { type = 3; title = "静夜思"; data = LessonChapterInfo.LessonData().apply { text = listOf("床前明月光，疑是地上霜。") } }
        val text = StartHost.create(Intent(StartHost.app, LessonImageTextActivity::class.java).putExtra("key_lesson_info", info))
        assertTrue("床前明月光，疑是地上霜。" in StartHost.screenTexts(text))
        text.findViewById<ImageView>(R.id.iv_action_back).let { assertTrue(onScreen(it)); it.performClick() }
        assertTrue(text.isFinishing)
    }

    @Test fun aPhoneticLessonClosesByItsBackIcon() {
        val page = StartHost.create(Intent(StartHost.app, LessonPhoneticDetailActivity::class.java).putExtra("key_lesson_info", LessonChapterInfo.BaseInfo().apply { title = "春晓" }))
        page.findViewById<ImageView>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
        // The closed screen is destroyed, as the system does after finish.
        StartHost.opened.last().pause().stop().destroy()
        assertTrue(page.isDestroyed)
    }

    @Test fun aPhoneticLessonOpenedIntoItsScreenStaysShownWhenTheScreenIsRecreated() {
        fun lesson(title: String) = Intent(StartHost.app, LessonPhoneticDetailActivity::class.java).putExtra("key_lesson_info", LessonChapterInfo.BaseInfo().apply { this.title = title })
        val page = StartHost.create(lesson("春晓"))
        // Another lesson is opened into the running screen; after a rotation the system re-creates the screen with the intent it holds last.
        StartHost.opened.last().newIntent(lesson("静夜思"))
        val again = StartHost.create(page.intent)
        assertTrue(StartHost.screenTexts(again).toString(), "静夜思" in StartHost.screenTexts(again))
    }

    @Test fun gradeRecommendationsOpenARecommendedCourse() {
        // The recommendations as the grading assessment hands them over: course mode, one microlesson course.
        val items = JSONArray().put(JSONObject().put("id", "c1").put("title", "汉字微课").put("dtype", "5031").put("actionLabel", "去学习"))
        StartHost.create(Intent().setClassName(StartHost.app, GradeRecommendActivity::class.java.name)
            .putExtra("extra_mode", 0).putExtra("extra_items", items.toString()))
        waitFor { compose.onAllNodesWithText("汉字微课").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("汉字微课").performClick()
        val opened = StartHost.awaitStarted()!!
        assertEquals(VideoMicrolessonTabsActivity::class.java.name, opened.component?.className)
        assertEquals("5031", opened.getStringExtra("key_module_dtype"))
    }

    /** The lesson row (or dialog content) whose title is [title]. */
    private fun row(activity: Activity, title: String): android.view.View {
        fun find(v: android.view.View): android.view.View? = when {
            v is android.widget.TextView && v.text.toString() == title -> v.parent as android.view.View
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return StartHost.windows(activity).firstNotNullOf(::find)
    }
}
