package cn.telleto.android.digitize

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.home.adapter.VideoMicrolessonAdapter
import com.welderex.lib.lesson.repo.media.LessonMediaPlayActivity
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity
import cn.telleto.android.digitize.module.bookshelf.ui.BookReaderDetailActivity
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity
import cn.telleto.android.digitize.module.home.fragment.DailyUsageFragment
import cn.telleto.android.digitize.module.home.fragment.DailyDiscriminationFragment
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity
import cn.telleto.android.digitize.module.home.fragment.DailyWordsFragment
import cn.telleto.android.digitize.module.home.fragment.WeeklyCoursesFragment
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.request.api.WelderexRequestDns
import server.AppServer
import java.io.File
import cn.telleto.android.digitize.module.home.fragment.ScrollableContainerFragment
import android.webkit.WebView
import android.widget.FrameLayout
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
import cn.telleto.android.digitize.module.home.ui.HomeMainFragmentV6
import cn.telleto.android.digitize.module.home.ui.HomeMainStudyFragment
import cn.telleto.android.digitize.module.home.ui.HomeModuleIdiomStoryWebActivity
import cn.telleto.android.digitize.module.home.ui.HomeModuleWanXianChuActivity
import cn.telleto.android.digitize.module.home.ui.ModulesEditActivity
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.widgets.dialog.DialogDailyStudyEnglishWordSetting
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home's modules, their editing, the content modules and daily items. */
@RunWith(RobolectricTestRunner::class)
class HomeModulesJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var guide: Intent

    @Before fun agree() { guide = StartHost.agreeToPolicy() }
    @After fun releaseApplication() = StartHost.release()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun openHome(): FragmentActivity =
        (StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName)) as FragmentActivity).also { StartHost.idle(3) }

    /** The home a new user reaches through the guide's "switch into new" button. */
    private fun homeFromGuide(): FragmentActivity {
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        return (StartHost.create(StartHost.awaitStarted()!!) as FragmentActivity).also { while (shadowOf(StartHost.app).nextStartedActivity != null) Unit }
    }

    /** The view [id] of the home's daily card [T], once its text [textId] is loaded (in the background). */
    private inline fun <reified T : Fragment> card(home: FragmentActivity, id: Int, textId: Int = id): View {
        // The home lays out its module cards again once its structure is read: the card shown is the one in the window.
        val root = { fragments(home.supportFragmentManager).filterIsInstance<T>().mapNotNull { it.view }.singleOrNull { it.isAttachedToWindow } }
        StartHost.await { root()?.findViewById<TextView>(textId)?.text?.isNotEmpty() == true }
        StartHost.idle(1)
        return root()!!.findViewById(id)
    }

    /** [view] scrolled into the module pane, as a user scrolls it: shown whole inside the window, with a size above zero. */
    private fun seen(view: View): View {
        val at = IntArray(2)
        val seen = Rect()
        // Brought on screen again until the cards above it have settled (they load in the background).
        val whole = {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true); StartHost.idle(1)
            view.getLocationOnScreen(at)
            view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 &&
                at[0] + view.width <= view.rootView.width && at[1] + view.height <= view.rootView.height && view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height
        }
        StartHost.await(whole)
        assertTrue("${view.resources.getResourceEntryName(view.id)} at ${at.toList()} ${view.width}x${view.height}", whole())
        return view
    }

    private fun text(view: View) = (view as TextView).text.toString()

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theDailyPictureShowsItsWordAndPictureAndItsButtonOpensTheSceneImages() {
        val home = homeFromGuide()
        // The day's word (the fixed one a new user starts with) and its picture, read from the picture pack (no load placeholder).
        assertEquals("教室", text(seen(card<DailyImageFragment>(home, R.id.illustrate_word))))
        assertTrue((seen(card<DailyImageFragment>(home, R.id.illustrate_word_image, R.id.illustrate_word)) as ImageView).drawable is BitmapDrawable)
        val button = seen(card<DailyImageFragment>(home, R.id.illustrate_word_btn))
        assertEquals(home.getString(R.string.illustrate_word_more), text(button))
        button.performClick()
        val scenes = StartHost.create(StartHost.awaitStarted()!!)
        assertTrue(scenes is SceneImageActivity)
        StartHost.await { "学生" in StartHost.screenTexts(scenes) }
        assertTrue(StartHost.screenTexts(scenes).containsAll(listOf("学生", "student; pupil")))
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theDailyComparisonShowsItsWordsAndOpensTheComparison() {
        val home = homeFromGuide()
        assertEquals("affect", text(seen(card<DailyDiscriminationFragment>(home, R.id.discrimination_word_tv))))
        // Its start button asks a user who is no member to buy first; the word's row opens the comparison.
        val start = seen(card<DailyDiscriminationFragment>(home, R.id.start_analyze_btn))
        assertEquals(home.getString(R.string.start_analyze), text(start))
        start.performClick()
        StartHost.idle()
        assertTrue(home.getString(R.string.purchase_dict_common_daily) in StartHost.screenTexts(home))
        ShadowDialog.getLatestDialog().dismiss()
        seen(card<DailyDiscriminationFragment>(home, R.id.daily_analyze_ll, R.id.discrimination_word_tv)).performClick()
        val page = StartHost.create(StartHost.awaitStarted()!!)
        assertTrue(page is DiscriminationWebActivity)
        StartHost.await { StartHost.screenTexts(page).any { it.startsWith("affect") } }
        assertTrue(StartHost.screenTexts(page).any { it.startsWith("affect") })
        // Once its page has loaded, the page's script is handed the comparison.
        val web = page.findViewById<FrameLayout>(R.id.webview_content).getChildAt(0) as WebView
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        StartHost.idle()
        assertTrue("${shadowOf(web).lastEvaluatedJavascript}", shadowOf(web).lastEvaluatedJavascript?.let { "brigeGetData" in it && "affect / effect" in it } == true)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theDailyUsageShowsItsWordAndLooksMore() {
        val home = homeFromGuide()
        assertEquals("advice", text(seen(card<DailyUsageFragment>(home, R.id.word_tv))))
        seen(card<DailyUsageFragment>(home, R.id.see_more, R.id.word_tv)).performClick()
        // 'Look more' opens the word's usage page in the page's web view, whose frame fills the window below the page's date line.
        val page = StartHost.create(StartHost.awaitStarted()!!) as FuluContentWebActivity
        val fragment = { page.getCurrentFragment()?.takeIf { it.webView?.let { web -> shadowOf(web).lastLoadedUrl } != null } }
        StartHost.await { fragment() != null }
        assertEquals("587820002" to "https://localhost/lanmu/bx/word.html", fragment()!!.wordUwid to shadowOf(fragment()!!.webView).lastLoadedUrl)
        val frame = fragment()!!.webView!!.parent as View
        assertTrue(frame.isShown && frame.width == frame.rootView.width && frame.height > frame.rootView.height * 3 / 4)
        // The page's script shows the entry's head it is handed: a usage entry's title and collocations as well as a headline.
        val script = fragment()!!.onRequest("https://localhost/lanmu/bx/word.html")!!.reader().readText()
        assertTrue(listOf("data.title", "data.cont").all { it in script })
        // The page's toolbar shows the module's title, and its back button leaves the page.
        assertEquals("Usage of the day", text(seen(page.findViewById(R.id.tv_toolbar_title))))
        seen(page.findViewById(R.id.iv_back)).performClick()
        assertTrue(page.isFinishing)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theDailyUsageListIconListsTheUsages() {
        val home = homeFromGuide()
        seen(card<DailyUsageFragment>(home, R.id.word_list_iv, R.id.word_tv)).performClick()
        val list = StartHost.create(StartHost.awaitStarted()!!) as FuluStudyActivity
        StartHost.await { "advice" in StartHost.screenTexts(list) }
        assertTrue(listOf("Usage of the day", "Usages", "advice").all { it in StartHost.screenTexts(list) })
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theSpecialColumnCardOpensTheColumnsListWhoseEntriesOpenWithTheirContent() {
        homeFromGuide()
        StartHost.await { compose.onAllNodesWithText("Special column").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Special column").performClick()
        val list = StartHost.create(StartHost.awaitStarted()!!) as FuluStudyActivity
        StartHost.await { "学习" in StartHost.screenTexts(list) }
        assertTrue(listOf("Special column", "School words", "学", "学习").all { it in StartHost.screenTexts(list) })
        // Each entry's row opens its page, which is handed the entry's content once it asks for it (as its script does).
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        for ((word, colloc) in listOf("学" to "学写字", "学习" to "学习汉语")) {
            var row = StartHost.windows(list).flatMap(::views).first { it.isShown && (it as? TextView)?.text?.toString() == word }
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
            val page = (StartHost.create(StartHost.awaitStarted()!!) as FuluContentWebActivity).getCurrentFragment()!!
            StartHost.await { page.webView?.let { shadowOf(it).lastLoadedUrl } != null }
            page.jsInterface!!.getPageData("""{"data":{"currentid":"${page.wordUwid}"}}""")
            StartHost.await { shadowOf(page.webView).lastEvaluatedJavascript != null }
            assertTrue(shadowOf(page.webView).lastEvaluatedJavascript.let { it.startsWith("javascript:onGetPageDataSuccess(") && "\"title\":\"$word\"" in it && colloc in it })
            page.requireActivity().finish()
        }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theWeeklyCourseCardShowsItsCourseWhosePaidVideoOffersTheMembership() {
        val home = homeFromGuide()
        // The weekly group's card shows its course with the video it recommends, and opens the course.
        StartHost.await { compose.onAllNodesWithText("去上课").fetchSemanticsNodes().isNotEmpty() }
        val card = fragments(home.supportFragmentManager).filterIsInstance<WeeklyCoursesFragment>().mapNotNull { it.view }.single { it.isAttachedToWindow }
        val shown = { listOf("Weekly course", "to study").forEach { compose.onNodeWithText(it).assertIsDisplayed().assertHeightIsAtLeast(1.dp) } }
        // Brought on screen again until the cards above it have settled.
        StartHost.await { card.requestRectangleOnScreen(Rect(0, 0, card.width, card.height), true); StartHost.idle(1); runCatching(shown).isSuccess }
        shown()
        compose.onNodeWithText("去上课").performClick()
        val course = StartHost.create(StartHost.awaitStarted()!!)
        StartHost.await { "friend" in StartHost.screenTexts(course) }
        // Its second video is no free one: a tap offers the membership (the first plays, see the weekly course test above).
        course.findViewById<RecyclerView>(R.id.rv_video_microlesson).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val offer = { listOf(R.string.purchase_dict_video_limits, R.string.vip_purchase_now).all { course.getString(it) in StartHost.screenTexts(course) } }
        StartHost.await(offer)
        assertTrue(offer())
        assertEquals(null, shadowOf(StartHost.app).nextStartedActivity)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theModuleAreaFillsThePaneAndItsGroupTabsShowWholeNames() {
        val home = homeFromGuide()
        StartHost.idle(3)
        // The module area takes most of the navigation pane below the header.
        val area = home.findViewById<View>(R.id.nsv_home_content_scroller)
        assertTrue("${area.height}", area.isShown && area.height > area.rootView.height / 2)
        // Each group tab shows its whole name on one line.
        val tabs = fragments(home.supportFragmentManager).filterIsInstance<ScrollableContainerFragment>().first().binding().groupNavTab
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view }.forEach { tab ->
            val name = (0 until tab.childCount).map(tab::getChildAt).filterIsInstance<TextView>().first { it.isShown }
            assertTrue("${name.text} ${name.lineCount}", name.lineCount == 1 && name.layout.getEllipsisCount(0) == 0)
        }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun removingAModuleReloadsTheHomeTheUserReturnsTo() {
        val home = homeFromGuide()
        val usage = "Usage of the day"
        StartHost.await { usage in StartHost.screenTexts(home) }
        fragments(home.supportFragmentManager).filterIsInstance<ScrollableContainerFragment>().first().binding().includeMoreModule.rlAddMoreColumn.performClick()
        val edit = Robolectric.buildActivity(ModulesEditActivity::class.java, shadowOf(StartHost.app).nextStartedActivity).setup()
        StartHost.idle()
        compose.onNodeWithText("我的模块").performClick()
        StartHost.await { compose.onAllNodesWithContentDescription("删除").fetchSemanticsNodes().size > 4 }
        // The fifth module of the daily group (after the study card) is its usage module.
        compose.onAllNodesWithContentDescription("删除")[4].performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm_btn).performClick()
        compose.waitForIdle()
        // Leaving the editor, the user is back on the same home, which no longer shows the module.
        edit.pause().stop().destroy()
        StartHost.await { usage !in StartHost.screenTexts(home) }
        assertTrue(usage !in StartHost.screenTexts(home))
    }

    /** The home's module groups (its group tabs) in order, and the module pages it shows. */
    private fun groups(home: FragmentActivity): Pair<List<String>, List<Class<*>>> {
        val container = fragments(home.supportFragmentManager).filterIsInstance<ScrollableContainerFragment>().first()
        val tabs = container.binding().groupNavTab
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } to
            container.childFragmentManager.fragments.filter { it.isAdded }.map { it.javaClass }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun modulesAreReorderedAndHiddenAndTheHomeFollows() {
        val home = openHome()
        val daily = home.getString(R.string.daily_study_column)
        val weekly = home.getString(R.string.weekly_column)
        assertEquals(daily, groups(home).first[0])
        assertTrue(DailyUsageFragment::class.java in groups(home).second)

        // The module area's add-more-modules row shows its icon and word whole in the window; a tap opens the modules' editor.
        val add = fragments(home.supportFragmentManager).filterIsInstance<ScrollableContainerFragment>().first().binding().includeMoreModule
        assertEquals(home.getString(R.string.home_add_more_modules), add.addText.text.toString())
        listOf(add.addIcon, add.addText).forEach { val seen = Rect(); assertTrue(it.isShown && it.getGlobalVisibleRect(seen) && seen.width() == it.width && seen.height() == it.height && it.height > 0) }
        add.rlAddMoreColumn.performClick()
        val started = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(ModulesEditActivity::class.java.name, started.component!!.className)
        home.finish()
        val edit = Robolectric.buildActivity(ModulesEditActivity::class.java, started).setup()
        StartHost.idle()
        // My modules: the daily group moves below the weekly one, and the daily usage module is removed.
        compose.onNodeWithText("我的模块").performClick()
        StartHost.await { compose.onAllNodesWithContentDescription("删除").fetchSemanticsNodes().size > 4 }
        // The fifth module of the daily group (after the study card) is its usage module.
        compose.onAllNodesWithContentDescription("删除")[4].performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm_btn).performClick()
        compose.onAllNodesWithContentDescription("下移分组")[0].performClick()
        compose.waitForIdle()
        edit.pause().stop().destroy()

        val again = openHome()
        assertEquals(listOf(weekly, daily), groups(again).first.take(2))
        assertTrue(DailyUsageFragment::class.java !in groups(again).second)
    }

    @Test fun contentModulesOpenByTheirDtype() {
        val home = openHome() as BaseActivity
        fun open(dtype: String): Intent { home.openHomeModule2(dtype); return shadowOf(StartHost.app).nextStartedActivity }

        // An idiom/story module opens its list page in the module's web view.
        val idiom = open("5101")
        assertEquals("go_to_list_page", idiom.getStringExtra("extra_page"))
        val web = StartHost.create(idiom) as HomeModuleIdiomStoryWebActivity
        StartHost.idle()
        val view = web.findViewById<FrameLayout>(R.id.webview_content).getChildAt(0) as WebView
        StartHost.await { shadowOf(view).lastLoadedUrl != null }
        assertEquals("https://localhost/html/list.html", shadowOf(view).lastLoadedUrl)
        // The calligraphy module (parent 5017) opens its own page with its intro.
        val calligraphy = open("5017")
        assertEquals(HomeModuleWanXianChuActivity::class.java.name, calligraphy.component!!.className)
        val page = StartHost.create(calligraphy)
        // Its intro view is added once the page's data is read in the background.
        StartHost.await { page.findViewById<FrameLayout>(R.id.fl_intro).getChildAt(0) != null }
        val intro = page.findViewById<FrameLayout>(R.id.fl_intro).getChildAt(0) as WebView
        StartHost.await { shadowOf(intro).lastLoadedUrl != null }
        assertEquals("https://localhost/html/intro.html", shadowOf(intro).lastLoadedUrl)
        // A module sold as a package (category 4) opens the purchase page.
        assertEquals(ProductPurchaseActivity::class.java.name, open("4001").component!!.className)
    }

    @Test fun theDailyWordComesFromTheDictionaryAndItsSettingsOpen() {
        val home = openHome()
        repeat(10) { Thread.sleep(300); StartHost.idle(1) }
        val card = fragments(home.supportFragmentManager).filterIsInstance<DailyWordsFragment>().single()
        val shown = card.binding.wordTv.text.toString()
        assertTrue(shown, shown in listOf("学", "学习"))
        // Today's daily words are kept, so the card shows the same list until tomorrow.
        val stored = mutableListOf<String>()
        WelderexAppDBApi.getDatabase(false)!!.rawQuery("SELECT uwid FROM table_daily_words_study_info WHERE type = ?", arrayOf("112")).use {
            while (it.moveToNext()) stored += it.getString(0)
        }
        assertEquals(setOf("587800001", "587800002"), stored.toSet())
        // The card's settings icon opens the study settings with the word orders.
        card.binding.wordSettingIv.performClick()
        StartHost.await { "Random" in StartHost.screenTexts(home) }
        assertTrue(StartHost.screenTexts(home).containsAll(listOf("A->Z", "Z->A", "Random")))
        // The card's details row opens the word's page.
        while (shadowOf(StartHost.app).nextStartedActivity != null) Unit
        seen(card.binding.wordLl).performClick()
        assertEquals(cn.telleto.android.digitize.module.dict.ui.WordPagesActivity::class.java.name, StartHost.awaitStarted(20_000)?.component?.className)
    }

    @Test fun theDailyEnglishWordSourceChosenIsShownChosenWhenTheSettingsOpenAgain() {
        val home = openHome()
        DBCollectionApi.addCollectionWord(1, DBCollectionApi.getDefaultCollectionFid(1), "587800006")
        val open = { DialogDailyStudyEnglishWordSetting().also { it.show(home.supportFragmentManager, "english"); StartHost.idle() }.requireView() }
        // The vocabulary book holds a word, so its box can be ticked; closing keeps the choice.
        val first = open()
        StartHost.await { first.findViewById<CheckBox>(R.id.cb_daily_source_scb).isEnabled }
        first.findViewById<CheckBox>(R.id.cb_daily_source_scb).performClick()
        first.findViewById<View>(R.id.fab_close).performClick()
        StartHost.idle()
        assertTrue(open().findViewById<CheckBox>(R.id.cb_daily_source_scb).isChecked)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theDailyWordsPronunciationPlaysTheServersSound() {
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        val played = mutableListOf<org.robolectric.shadows.util.DataSource>()
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { played += it; org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0) }
        try {
            val home = openHome()
            val row = seen(card<DailyWordsFragment>(home, R.id.word_pronounce_rv, R.id.word_tv)) as RecyclerView
            val uwid = mapOf("学" to "587800001", "学习" to "587800002").getValue(text(row.rootView.findViewById(R.id.word_tv)))
            row.getChildAt(0).performClick()
            // Its pronunciation has no name of its own: the app asks the audio host for the word's, keeps the file and plays it.
            val file = com.welderex.framework.api.WelderexAppFileApi.getAudioCachePath("https://audio.${AppServer.DOMAIN}:${server.port()}/audio/zh/$uwid")
            StartHost.await { org.robolectric.shadows.util.DataSource.toDataSource(file) in played }
            assertEquals("RIFF", String(File(file).readBytes().copyOf(4)))
        } finally {
            server.stop()
        }
    }

    @Test fun theWeeklyCourseListsItsVideosAndTheFreeOnePlays() {
        // The lesson video service holds the module's first video, free to play (the start host presents the device online).
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        try {
            openHome()
            while (shadowOf(StartHost.app).nextStartedActivity != null) Unit
            StartHost.await { compose.onAllNodesWithText("Weekly course").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Weekly course").performClick()
            val course = StartHost.create(StartHost.awaitStarted()!!)
            assertTrue(course is VideoMicrolessonTabsActivity)
            // The module's lessons come from the lexicon its home structure names: their categories are the tabs,
            // the first tab's videos its rows.
            StartHost.await { "to study" in StartHost.screenTexts(course) }
            assertTrue(StartHost.screenTexts(course).containsAll(listOf("常用词", "成语", "to study")))
            val rows = course.findViewById<RecyclerView>(R.id.rv_video_microlesson)
            assertEquals(listOf("to study", "friend"), (rows.adapter as VideoMicrolessonAdapter).data.map { it.def })
            // The free video plays: the lesson player gets its credential from the video service and starts (state 3).
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val player = StartHost.create(StartHost.awaitStarted()!!) as LessonMediaPlayActivity
            StartHost.await { player.videoFragment?.mediaPlayer?.state == 3 }
            assertEquals(3, player.videoFragment?.mediaPlayer?.state)
            assertTrue("to study" in StartHost.screenTexts(player))
        } finally { server.stop() }
    }

    @Test fun aSignedInUsersBookOnTheReadingShelfOpensInTheReaderWhenTapped() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "1001"; auth = "secret"; mobile = "13800000000" })
        welderex.hub.BookRecordStore.addToCollection("2")
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        StartHost.create(StartHost.awaitStarted()!!)
        StartHost.idle(3)
        while (shadowOf(StartHost.app).nextStartedActivity != null) Unit
        compose.onNodeWithText("阅读").performClick()
        // The shelf holds the sample reader; a tap on its cover opens it at its current chapter.
        StartHost.await { compose.onAllNodesWithContentDescription("Sample reader").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Sample reader", useUnmergedTree = true).assertIsDisplayed().performClick()
        val reader = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(BookReaderFlutterActivity::class.java.name to "2", reader?.component?.className to reader?.getStringExtra("extra_book_id"))
    }

    @Test fun theCoursesAndReadingTabsListTheirEntriesAndATapOpensOne() {
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        StartHost.create(StartHost.awaitStarted()!!)
        StartHost.idle(3)
        while (shadowOf(StartHost.app).nextStartedActivity != null) Unit
        // Each entry's own word or image (not only the card around it) is shown with a size above zero.
        fun shown(node: SemanticsNodeInteraction) = node.assertIsDisplayed().assertWidthIsAtLeast(1.dp).assertHeightIsAtLeast(1.dp)
        // The courses tab shows each course's title beside its cover; a tap on it opens the course.
        compose.onNodeWithText("精讲").performClick()
        shown(compose.onNodeWithText("Weekly course", useUnmergedTree = true)).performClick()
        val course = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(VideoMicrolessonTabsActivity::class.java.name to "5031", course.component!!.className to course.getStringExtra("key_module_dtype"))
        compose.onNodeWithText("阅读").performClick()
        // A new user's shelf is empty, so the tab shows the store: the listening book, then the sample reader.
        StartHost.await { compose.onAllNodesWithContentDescription("Listening book").fetchSemanticsNodes().isNotEmpty() }
        shown(compose.onNodeWithContentDescription("Listening book", useUnmergedTree = true))
        compose.onNodeWithText("名著悦读").performClick()
        StartHost.await { compose.onAllNodesWithContentDescription("Sample reader").fetchSemanticsNodes().isNotEmpty() }
        // A tap on the reading book opens its detail page.
        shown(compose.onNodeWithContentDescription("Sample reader", useUnmergedTree = true)).performClick()
        val detail = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(BookReaderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("2", detail.getStringExtra("extra_book_info"))
        // The first 名著精讲 is the store's tab; the reading list's section heading has the same name.
        compose.onAllNodesWithText("名著精讲")[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Listening book").performClick()
        val book = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        assertTrue(book is ListenBookshelfActivity)
        StartHost.await { "Plan one" in StartHost.screenTexts(book) }
        assertTrue("Plan one" in StartHost.screenTexts(book))
        // The reading book's detail page shows its intro and chapters; its free first chapter opens in the reader.
        StartHost.create(detail)
        StartHost.await { compose.onAllNodesWithText("A short sample book to read in the reader.").fetchSemanticsNodes().isNotEmpty() }
        while (shadowOf(StartHost.app).nextStartedActivity != null) Unit
        compose.onNodeWithText("Chapter one").performClick()
        val reader = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(BookReaderFlutterActivity::class.java.name, reader.component!!.className)
        assertEquals("2" to "2_1", reader.getStringExtra("extra_book_id") to reader.getStringExtra("extra_book_uwid"))
        // The course opened from the courses tab lists its lessons.
        val lessons = StartHost.create(course)
        StartHost.await { "to study" in StartHost.screenTexts(lessons) }
        assertTrue(StartHost.screenTexts(lessons).containsAll(listOf("常用词", "to study")))
    }

    @Test fun aSignedInUserSwitchesToTheOriginalVersionOnTheGuidePage() {
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        val user = server.register("13800000000", "secret")
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        try {
            // A new user's first page after agreeing is the guide page, which offers the original version.
            val page = StartHost.create(guide)
            page.findViewById<View>(R.id.tv_use_original_version).performClick()
            StartHost.idle()
            val restart = shadowOf(StartHost.app).nextStartedActivity
            assertEquals(8207, WelderexAppEnvApi.gtypeId)
            val home = StartHost.create(restart) as FragmentActivity
            StartHost.idle(3)
            // The original version's home: its study page with the module columns.
            val shown = fragments(home.supportFragmentManager).filter { it.isAdded }.map { it.javaClass }
            listOf<Class<*>>(HomeMainFragmentV6::class.java, HomeMainStudyFragment::class.java, HomeColumnFragment::class.java).forEach { assertTrue("$it", it in shown) }
            assertTrue("Weekly course" in StartHost.screenTexts(home))
        } finally {
            WelderexAppEnvApi.setGtypeId(8221)
            server.stop()
        }
    }
}
