package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.home.ui.HomeLessonListActivity
import cn.telleto.android.digitize.module.home.ui.MicrolessonIndexActivity
import cn.telleto.android.digitize.module.home.ui.VideiMicroSearchActivity
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity1
import cn.telleto.android.digitize.pojo.VideoPlayExtraData
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.welderex.lib.ai.ui.AiDetailEditActivity
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.request.api.WelderexRequestDns
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Rule
import server.AppServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import welderex.hub.AppModuleCache

/** Microlesson videos, the courses tab and the AI tab, as a new user meets them. */
@RunWith(RobolectricTestRunner::class)
class MicrolessonAiJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun agree() {
        StartHost.agreeToPolicy()
        // The module list as the module API stores it: the microlesson module 5031, whose videos ship as 900501.lesson.
        AppModuleCache.ModuleHelper.setItems("8221", JSONObject().put("5031",
            JSONObject().put("id", "900501").put("dtype", "5031").put("title", "汉字微课").put("category", "0")), null)
    }

    @After fun releaseApplication() = StartHost.release()

    private fun open(cls: Class<*>, vararg extras: Pair<String, java.io.Serializable>): Activity =
        StartHost.create(Intent().setClassName(StartHost.app, cls.name).apply { extras.forEach { putExtra(it.first, it.second) } })

    /** Runs the main looper until the screen shows [text] (its data loads off the main thread); the screen's texts. */
    private fun shows(activity: Activity, text: String): List<String> {
        repeat(60) {
            val texts = StartHost.screenTexts(activity)
            if (texts.any { text in it }) return texts
            StartHost.idle(1); Thread.sleep(200)
        }
        return StartHost.screenTexts(activity).also { assertTrue("$text not in $it", false) }
    }

    /** Runs the main looper until [done] holds (the screens' work runs off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        repeat(60) { if (done()) return; StartHost.idle(1); Thread.sleep(200) }
        assertTrue(done())
    }

    /** The view shows whole inside the window with a size above zero; the view. */
    private fun onScreen(v: View): View {
        val at = IntArray(2).also(v::getLocationOnScreen)
        assertTrue("$v at ${at.toList()} ${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + v.width <= v.rootView.width && at[1] + v.height <= v.rootView.height)
        return v
    }

    @Test fun microlessonTabsShowTheModulesTabsAndOpenItsIndex() {
        // From the home: 精讲, then the module's course.
        StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        waitFor { compose.onAllNodesWithText("精讲").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("精讲").performClick()
        waitFor { compose.onAllNodesWithText("汉字微课").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("汉字微课")[0].performClick()
        val tabs = StartHost.create(StartHost.awaitStarted()!!)
        val texts = shows(tabs, "成语")
        assertTrue(texts.toString(), "常用词" in texts)
        // A video's search icon shows and opens the page of the video's word.
        fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + v.children.flatMap(::all) else listOf(v)
        all(tabs.window.decorView).first { it.id == R.id.iv_search && it.isShown }.let(::onScreen).performClick()
        assertEquals(WordPagesActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity.component?.className)
        // The toolbar is one row: its back icon and its index icon stand at one height.
        val top = { v: View -> IntArray(2).also(v::getLocationOnScreen)[1] }
        val indexIcon = onScreen(tabs.findViewById(R.id.iv_toolbar_right1))
        assertEquals(top(onScreen(tabs.findViewById(R.id.iv_back))), top(indexIcon))
        indexIcon.performClick()
        val index = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(MicrolessonIndexActivity::class.java.name to "5031", index.component?.className to index.getStringExtra("key_module_dtype"))
        // On opening, the index lists the module's videos; the free one plays.
        val page = StartHost.create(index)
        shows(page, "learn in order to use")
        val rows = page.findViewById<RecyclerView>(R.id.recycle_view)
        fun row(text: String) = rows.children.single { ((it as ViewGroup).getChildAt(0) as TextView).text == text }
        listOf("friend", "learn in order to use").forEach { onScreen(row(it)) }
        onScreen(row("to study")).performClick()
        val play = StartHost.awaitStarted()
        assertEquals("action.dict.lesson.media.play" to "v0001", play?.action to play?.getStringExtra("extra_key_media_id"))
        // The search button opens the box: 朋友 leaves its one video, whose tap offers a non-member the purchase.
        onScreen(page.findViewById(R.id.iv_toolbar_right1)).performClick()
        StartHost.idle(1)
        (onScreen(page.findViewById(R.id.tv_search_content)) as EditText).setText("朋友")
        waitFor { "to study" !in StartHost.screenTexts(page) }
        onScreen(row("friend")).performClick()
        shows(page, "VIP purchase now")
        // The box's clear icon shows while it holds a term; a tap empties it and the list holds all the videos again.
        onScreen(page.findViewById(R.id.delete_input_btn)).performClick()
        assertEquals("", page.findViewById<EditText>(R.id.tv_search_content).text.toString())
        shows(page, "to study")
    }

    @Test fun searchFiltersTheVideosByTermAndAnEmptyTermListsThemAll() {
        val search = open(VideiMicroSearchActivity::class.java, "extra_dtype" to "5031", "extra_id" to "900501")
        shows(search, "friend")
        val box = search.findViewById<EditText>(R.id.search_view)
        box.setText("学")
        StartHost.idle(2)
        val found = shows(search, "learn in order to use")
        assertTrue(found.toString(), found.none { "friend" in it })
        box.setText("")
        StartHost.idle(2)
        shows(search, "friend")
    }

    @Test fun playerOpensTheFirstLessonsMediaPageAndAsksANonMemberToBuyTheNext() {
        fun play(videoId: String, lesson: String): Intent? {
            open(VideoPlayerActivity1::class.java, "extra_data" to VideoPlayExtraData(videoId).apply { dtype = "5031"; lessonId = lesson })
            var started: Intent? = null
            repeat(30) { if (started == null) { StartHost.idle(1); Thread.sleep(200); started = shadowOf(StartHost.app).nextStartedActivity } }
            return started
        }
        val first = play("v0001", "m1")
        assertEquals("action.dict.lesson.media.play", first?.action)
        assertEquals("v0001", first?.getStringExtra("extra_key_media_id"))
        // Later lessons need the membership: the purchase dialog shows instead of the media page.
        assertEquals(null, play("v0002", "m2"))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test fun lessonListShowsTheModulesItIsGiven() {
        val list = open(HomeLessonListActivity::class.java, "extra_dtype_list" to arrayListOf("5031"), "extra_key_title" to "Courses")
        shows(list, "汉字微课")
    }

    @Test fun coursesTabOpensAModulesLessons() {
        // The lesson structure as the module API stores it: the characteristic courses hold module 5031.
        AppModuleCache.ModuleHelper.setOrder("8221", JSONArray().put("characteristic"))
        AppModuleCache.ModuleHelper.setLesson("8221", JSONObject().put("characteristic", JSONArray().put("5031")))
        // The classical poems module (5116), which the tab always lists when it is stored, is a lesson module.
        AppModuleCache.ModuleHelper.setItems("8221", JSONObject().put("5116",
            JSONObject().put("id", "900502").put("dtype", "5116").put("title", "古诗词").put("category", "0")), null)
        StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        waitFor { compose.onAllNodesWithText("精讲").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("精讲").performClick()
        waitFor { compose.onAllNodesWithText("汉字微课").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("汉字微课")[0].performClick()
        val opened = StartHost.awaitStarted()!!
        assertEquals(VideoMicrolessonTabsActivity::class.java.name, opened.component?.className)
        assertEquals("5031", opened.getStringExtra("key_module_dtype"))
        compose.scrollCoursesToPoems()
        compose.onAllNodesWithText("古诗词")[0].performClick()
        val lessons = StartHost.awaitStarted()!!
        assertEquals(LessonUnitListActivity::class.java.name, lessons.component?.className)
        assertEquals("5116", lessons.getStringExtra("extra_key_dtype"))
    }

    @Test fun aiTextIsTranslatedByTheServerAndKeptInTheHistory() {
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        try {
            val page = open(AiDetailEditActivity::class.java) as AiDetailEditActivity
            compose.onNode(hasSetTextAction()).performTextInput("你好，老师")
            compose.onNodeWithText(page.getString(R.string.translation_button_cn)).performClick()
            // The detail page shows the text and its translation (the server's stand-in engine gives the meanings of its words).
            waitFor { !page.aiHomeViewModel.loading.value && page.aiHomeViewModel.searchText.value != null }
            compose.onNodeWithText("你好，老师").assertExists()
            compose.onNodeWithText("hello; teacher").assertExists()
            assertEquals(listOf("你好，老师"), page.aiHomeViewModel.historyList.value.map { it.content })
        } finally {
            server.stop()
        }
    }
}
