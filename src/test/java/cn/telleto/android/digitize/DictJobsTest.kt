/*
 * Drives the dictionary screens under Robolectric as a user would, with StartHost creating each
 * activity, taps on views or Compose nodes, and polling of the main looper until the expected text
 * or state appears before asserting it. Every test starts from an application that has agreed to
 * the policy. Tests that need remote answers go through home(), which starts an AppServer, points
 * the request DNS at it and passes the guide into the home activity. The server is kept in a field
 * so that releaseApplication can stop it before StartHost releases the application. Activities the
 * app starts are taken from the shadow application's next started intent and created in turn.
 */
package cn.telleto.android.digitize

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.module.dict.ui.LookupEnglishHistoryEditFragment
import cn.telleto.android.digitize.module.dict.ui.LookupHistoryActivity
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5Activity
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationListActivity
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationListFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.ui.collection.ui.CollectionGridActivity
import com.welderex.request.api.WelderexRequestDns
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import welderex.hub.WordListRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The dictionary jobs: look-up history, word search, word autoplay and the discrimination list. */
@RunWith(RobolectricTestRunner::class)
class DictJobsTest {
    /**
     * Set before each test from the policy agreement; home() creates it to reach the guide screen.
     */
    private lateinit var guide: Intent
    /**
     * Null until home() starts a server; the safe call in releaseApplication skips the stop in
     * tests that never call home().
     */
    private var server: AppServer? = null
    /**
     * An empty rule launches no activity itself; it lets the tests find Compose nodes in whichever
     * activity StartHost created.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun agree() { guide = StartHost.agreeToPolicy() }

    @After fun releaseApplication() {
        // The server stops before the application is released.
        server?.stop()
        StartHost.release()
    }

    /** The home a new user lands on through the guide's "switch into new" button, with the app's server at hand. */
    private fun home(): FragmentActivity {
        // Stored in the field straight away, so releaseApplication stops it even if a later step
        // fails.
        val s = AppServer(File("target/server"), 0).also { server = it }
        // Done before the guide's button is tapped, so the screens opened from there already
        // resolve requests to this server.
        WelderexRequestDns.getInstance().updateWelderexDnsData(s.dnsConfig().toString(), StartHost.app, false, "")
        // Tapping the guide's button makes the app start the home activity, which awaitStarted
        // returns; the !! fails the test if nothing started.
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        return StartHost.create(StartHost.awaitStarted()!!) as FragmentActivity
    }

    /**
     * The component is set on the caller's intent (a new empty one by default), so any extras the
     * caller put stay on it.
     */
    private fun open(cls: Class<out Activity>, intent: Intent = Intent()): Activity =
        StartHost.create(intent.setClassName(StartHost.app, cls.name))

    private fun texts(activity: Activity) = StartHost.screenTexts(activity)

    /** Runs the main looper until [done] holds (work on background threads posts back to it). */
    private fun idleUntil(done: () -> Boolean) {
        // At most 100 rounds of one looper step and a 50 ms sleep, about 5 s plus the looper work.
        // It returns without error when done never holds, so callers assert afterwards.
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(50) }
    }

    @Test fun aTypedSentenceIsTranslatedAsTheMeaningsOfItsWords() {
        // The search entry starts an activity; nextStartedActivity hands over that intent so it
        // can be created.
        home().findViewById<View>(R.id.rv_home_main_search).performClick()
        val search = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        val box = search.findViewById<EditText>(R.id.search_view)
        // Each control shows its image when it applies, and a tap does its work: clear empties the box.
        val shown = { id: Int -> search.findViewById<ImageView>(id).let { it.isShown && it.width > 0 && it.height > 0 && it.drawable != null } }
        box.setText("apple")
        StartHost.idle()
        assertTrue(shown(R.id.iv_input_del) && shown(R.id.iv_back_home))
        search.findViewById<View>(R.id.iv_input_del).performClick()
        assertEquals("", box.text.toString())
        // Typing a sentence brings up the sentence's own clear icon, which is checked next.
        box.setText("我的好朋友")
        StartHost.idle()
        assertTrue(shown(R.id.iv_input_sentence_del))
        search.findViewById<View>(R.id.btn_show_translation).performClick()
        // The translation arrives later from the server, so the looper is polled; the assertion
        // message prints all screen texts if it fails.
        idleUntil { "friend" in texts(search) }
        assertTrue(texts(search).toString(), "friend" in texts(search))
        // Copy puts the translation on the clipboard, edit opens the box again, the sentence's clear empties it and back leaves.
        assertTrue(shown(R.id.iv_sentence_copy) && shown(R.id.iv_input_sentence_edit))
        search.findViewById<View>(R.id.iv_sentence_copy).performClick()
        // primaryClip!! fails if nothing was copied; the first item must contain the translated
        // word.
        assertTrue("friend" in StartHost.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        search.findViewById<View>(R.id.iv_input_sentence_edit).performClick()
        assertTrue(box.isEnabled)
        search.findViewById<View>(R.id.iv_input_sentence_del).performClick()
        assertEquals("", box.text.toString())
        search.findViewById<View>(R.id.iv_back_home).performClick()
        // Back finishes the search activity rather than starting another one.
        assertTrue(search.isFinishing)
    }

    @Test fun aWordTypedInTheHomeSearchOpensWithItsMeaningAndStaysInTheHistory() {
        home().findViewById<View>(R.id.rv_home_main_search).performClick()
        val search = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        search.findViewById<EditText>(R.id.search_view).setText("老师")
        // Suggestions are a Compose list filled after the query; runCatching turns a failed node
        // lookup into false, so polling goes on.
        idleUntil { runCatching { compose.onAllNodesWithText("老师").fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false) }
        // The text can match several nodes; the first one is tapped.
        compose.onAllNodesWithText("老师")[0].performClick()
        val page = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        assertTrue(meaningShown(page, "teacher"))
        // The toolbar keeps to its row and the word's content fills most of the page under it.
        val toolbar = page.findViewById<View>(R.id.tool_bar)
        // first throws if no WordPageFragment is visible, so the page must have shown one by now.
        val content = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<WordPageFragment>().first { it.isVisible }.requireView().findViewById<View>(R.id.swip_content_view)
        // Index 1 of getLocationOnScreen is the top y of each view.
        val (t, c) = listOf(toolbar, content).map { IntArray(2).also(it::getLocationOnScreen)[1] }
        // For example, a toolbar at y 0 with height 56 in a 2000 px window needs the content to
        // start at 56 or lower, be taller than 1000 and end at or before 2000.
        assertTrue(t + toolbar.height <= c && content.height > page.window.decorView.height / 2 && c + content.height <= page.window.decorView.height)
        // Its toolbar icons show whole in the window, and the settings icon opens the page's settings.
        val icons = listOf(R.id.iv_back, R.id.iv_pre_word, R.id.iv_next_word, R.id.iv_reading_search, R.id.iv_inner_search, R.id.iv_collect, R.id.iv_word_setting).map { page.findViewById<View>(it) }
        // Index 0 is the left x; left plus width within the toolbar's width means no icon is cut
        // off at the right edge.
        assertTrue(icons.all { it.isShown && it.width > 0 && it.height > 0 && IntArray(2).also(it::getLocationOnScreen)[0] + it.width <= toolbar.width })
        // The settings icon is the last one in the list.
        icons.last().performClick()
        idleUntil { "Play twice" in texts(page) }
        assertTrue(texts(page).toString(), "Play twice" in texts(page))

        // Opening the history afterwards shows that the looked-up word was recorded.
        val history = open(LookupHistoryActivity::class.java)
        idleUntil { "老师" in texts(history) }
        assertTrue(texts(history).toString(), "老师" in texts(history))
    }

    @Test fun eachPartWordTypedInTheHomeSearchListsTheWordsStartingWithIt() {
        home().findViewById<View>(R.id.rv_home_main_search).performClick()
        val search = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        val input = search.findViewById<EditText>(R.id.search_view)
        input.setText("学")
        // The list shows a row or two above the keyboard panel: it is scrolled to each word.
        val listed = { word: String -> runCatching { compose.onNode(hasScrollToIndexAction() and hasAnyChild(hasText(word.take(1), substring = true))).performScrollToNode(hasText(word)) }.isSuccess }
        idleUntil { listed("学校") }
        assertTrue(listOf("学习", "学生", "学校").all(listed))
        // Typed next on the same page, each query lists its own words.
        input.setText("学生")
        // Waits for the old query's rows to go as well as for the new one's to appear, since the
        // list changes asynchronously.
        idleUntil { listed("学生") && !listed("学习") }
        assertTrue(listed("学生") && !listed("学习"))
        input.setText("朋")
        idleUntil { listed("朋友") }
        // listed("学生") now fails because no list child contains 学, so the earlier query's rows are
        // gone.
        assertTrue(listed("朋友") && !listed("学生"))
        compose.onAllNodesWithText("朋友")[0].performClick()
        assertTrue(meaningShown(StartHost.create(shadowOf(StartHost.app).nextStartedActivity), "friend"))
    }

    @Test fun aWordLinkOpensThatWord() {
        home()
        // An ACTION_VIEW deep link that carries the word's id as a query parameter.
        var page = StartHost.create(Intent(Intent.ACTION_VIEW, Uri.parse("hdwyslwddgjyycd://word_page?extra_key_uwid=587800007")))
        // The link can pass through other activities first; each started one is created until the
        // word pages activity shows, and the loop breaks if nothing starts within 20 s.
        while (page !is WordPagesActivity) page = StartHost.create(StartHost.awaitStarted(20_000) ?: break)
        assertTrue(meaningShown(page, "hello"))
    }

    /** Whether the word page's web view loaded its index.html, and the page it serves for it holds [meaning]. */
    private fun meaningShown(page: Activity, meaning: String): Boolean {
        // Looked up again on every call, since the visible fragment can change while the page
        // loads.
        val word = { (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<WordPageFragment>().firstOrNull { it.isVisible } }
        // Both must hold: the web view's last loaded URL ends with index.html, and the view
        // model's word data contains the meaning; orEmpty makes null data a miss.
        val shown = { word()?.webView?.let { shadowOf(it).lastLoadedUrl }?.endsWith("index.html") == true && meaning in word()!!.viewModel.wordData.orEmpty() }
        idleUntil(shown)
        // Evaluated once more after polling, so a timeout yields false.
        return shown()
    }

    @Test fun aLookedUpWordStaysInTheHistoryUntilDeleted() {
        // What the word page records when it shows a word.
        WordListRequest.addHistory("1001", "", "8027")
        val activity = open(LookupHistoryActivity::class.java) as FragmentActivity
        // History rows are grouped under year-month-day in the default locale; the entry was added
        // today, so today's heading must appear.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        idleUntil { today in texts(activity) }
        assertTrue(today in texts(activity))

        // The right toolbar button opens the edit fragment.
        activity.findViewById<View>(R.id.tv_toolbar_right1).performClick()
        StartHost.idle()
        val edit = activity.supportFragmentManager.fragments.filterIsInstance<LookupEnglishHistoryEditFragment>().single()
        // Waits until the edit adapter holds the loaded rows before the edit buttons are tapped.
        idleUntil { edit.editAdapter.data.isNotEmpty() }
        // The edit toolbar's two right buttons are tapped in turn, then the dialog that follows is
        // confirmed.
        edit.requireView().findViewById<View>(R.id.tv_toolbar_right1).performClick()
        edit.requireView().findViewById<View>(R.id.tv_toolbar_right2).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm_btn).performClick()
        idleUntil { edit.editAdapter.data.isEmpty() }
        // The stored history is checked as well as the list, with the same third argument the
        // entry was added with.
        assertTrue(WordListRequest.getHistoryWords(0, 200, "8027").isEmpty())
        assertEquals(0, edit.editAdapter.data.size)
    }

    @Test fun tappingAHistoryWordOpensItsPage() {
        WordListRequest.addHistory("587800007", "", "8027")
        val activity = open(LookupHistoryActivity::class.java)
        // findViewById returns null until the history has loaded its first row.
        idleUntil { activity.findViewById<View>(R.id.history_item_ll) != null }
        activity.findViewById<View>(R.id.history_item_ll).performClick()
        // Only the intent of the tap is checked; the word page is not created.
        assertEquals(WordPagesActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity?.component?.className)
    }

    @Test fun typingOpensTheSuggestionsAndClearingReturnsToTheHistory() {
        val activity = open(WordSearchV5Activity::class.java) as WordSearchV5Activity
        val search = activity.findViewById<EditText>(R.id.search_view)
        search.setText("apple")
        StartHost.idle()
        // Typing moves the nav graph to the suggestion destination, whose first foreign title must
        // be on screen.
        assertEquals(R.id.suggestionV5Fragment, activity.navController.currentDestination?.id)
        assertTrue(StartHost.app.resources.getStringArray(R.array.sugg_title_list_foreign).first() in texts(activity))

        Thread.sleep(600) // the page takes one navigation each half second
        search.setText("")
        StartHost.idle()
        // Clearing the box goes back to the history destination, which shows its no-history text
        // for a new user.
        assertEquals(R.id.searchEnglishV5HistoryFragment, activity.navController.currentDestination?.id)
        assertTrue(StartHost.app.getString(R.string.no_history) in texts(activity))
    }

    @Test fun autoplayOfTheDefaultWordBookTitlesItsToolbarWithTheBookName() {
        val fid = DBCollectionApi.getDefaultCollectionFid(1)
        // The words are added to the default collection, with the same first argument 1, before
        // the app starts, so the grid shows them.
        listOf("587800001", "587800002", "587800003").forEach { DBCollectionApi.addCollectionWord(1, fid, it) }
        // In the word book of a new user's app, the book's card shows its play word; a tap opens the book's auto-play.
        home()
        open(CollectionGridActivity::class.java)
        val name = DBCollectionApi.getCollectionByFid(1, fid)!!.name!!
        // A node with the play text inside a node holding the book's name, so the play button of
        // this book's card is picked and not another's.
        val play = hasText("播放") and hasAnyAncestor(hasText(name))
        compose.waitUntil(20_000) { compose.onAllNodes(play).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(play).assertIsDisplayed().performClick()
        val activity = StartHost.create(shadowOf(StartHost.app).nextStartedActivity) as WordAutoplayActivity
        // Read through the binding's toolbar config; null until the activity has set its title.
        val title = { activity.binding.toolbarInclude.config?.title?.get() }
        idleUntil { title() != null }
        assertEquals(name, title())
        // The word card shows a word of the book and its meaning whole in the window, below the toolbar.
        val word = activity.findViewById<TextView>(R.id.tv_word_key)
        idleUntil { word.text.isNotEmpty() }
        for (view in listOf(word, activity.findViewById<TextView>(R.id.tv_word_def))) {
            val seen = Rect()
            // getGlobalVisibleRect gives the visible part: an equal width and height means nothing
            // is clipped, and a top at or below the toolbar's bottom means the toolbar does not
            // cover it.
            assertTrue(view.isShown && view.text.isNotEmpty() && view.getGlobalVisibleRect(seen) && seen.height() == view.height && seen.width() == view.width && seen.top >= activity.binding.toolbarInclude.root.bottom)
        }
        assertTrue(word.text.toString() in listOf("学", "学习", "学生"))
        // The interval and order buttons show their images from the start; the interval's opens its menu.
        assertTrue(listOf(R.id.fab_autoplay_interval, R.id.fab_autoplay_mode).map { activity.findViewById<android.widget.ImageView>(it) }.all { it.isShown && it.width > 0 && it.drawable != null })
        activity.findViewById<View>(R.id.fab_autoplay_interval).performClick()
        idleUntil { "5s" in texts(activity) }
        // The opened menu offers all three intervals.
        assertTrue(texts(activity).containsAll(listOf("2s", "5s", "10s")))
        // Each round button shows its own image's colour (a new user's: 2 s, in order); 10s shows its image.
        val shown = { a: Activity, id: Int -> a.findViewById<ImageView>(id).let { it.imageTintList?.defaultColor ?: (it.drawable as GradientDrawable).color!!.defaultColor } }
        // The fill colour of a drawable resource, to compare with what a button shows.
        val image = { res: Int -> (activity.getDrawable(res) as GradientDrawable).color!!.defaultColor }
        val buttons = listOf(R.id.fab_play_btn, R.id.fab_autoplay_interval, R.id.fab_autoplay_mode)
        // Three distinct colours mean no two buttons share one.
        assertEquals(3, buttons.map { shown(activity, it) }.distinct().size)
        // drop(1) skips the play button, so the interval and order buttons must show the 2 s and
        // in-order images.
        assertEquals(listOf(R.drawable.ic_2s, R.drawable.ic_regular).map(image), buttons.drop(1).map { shown(activity, it) })
        // The menu is in its own window, so the last window is searched for the view whose text is
        // 10s.
        arrayListOf<View>().also { StartHost.windows(activity).last().findViewsWithText(it, "10s", View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        StartHost.idle()
        assertEquals(image(R.drawable.ic_10s), shown(activity, R.id.fab_autoplay_interval))
        // Played through and started again, the second word comes 10 s after the first, not 2 s.
        StartHost.idle(40)
        activity.findViewById<View>(R.id.fab_play_btn).performClick()
        val progress = activity.findViewById<TextView>(R.id.tv_toolbar_right1)
        // After 9 steps the first word is still shown (1/3); two more, 11 in all, pass the 10 s
        // interval and show 2/3, while a 2 s interval would have moved on well before 9.
        StartHost.idle(9)
        assertEquals("1/3", progress.text.toString())
        StartHost.idle(2)
        assertEquals("2/3", progress.text.toString())
        // The order button switches between shuffled and in order, each with its image; reopened, the page keeps the choices.
        listOf(R.drawable.ic_shuffle, R.drawable.ic_regular, R.drawable.ic_shuffle).forEach {
            activity.findViewById<View>(R.id.fab_autoplay_mode).performClick()
            StartHost.idle()
            assertEquals(image(it), shown(activity, R.id.fab_autoplay_mode))
        }
        activity.finish()
        StartHost.idle()
        // The grid is back on top, and the same matcher finds its play node again.
        compose.onNode(play).performClick()
        val again = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        // The new activity starts with the last choices: 10 s and shuffle.
        assertEquals(listOf(R.drawable.ic_10s, R.drawable.ic_shuffle).map(image), buttons.drop(1).map { shown(again, it) })
    }

    @Test fun indexOpensOnTheWordListOfTheChosenIndex() {
        // The extra the home's index entry puts (the index chosen last, "lw00" at first).
        val activity = open(WordIndexV5Activity::class.java, Intent().putExtra("extra_type", "lw00")) as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.index_fragment_host) as NavHostFragment
        // The nav host's primary navigation fragment is the list it shows now.
        val list = host.childFragmentManager.primaryNavigationFragment as WordIndexV5ListFragment
        assertEquals(R.id.wordIndexV5ListFragment, host.navController.currentDestination?.id)
        // The toolbar shows the index's name, and the list its letters and their words.
        val words = { list.viewModel.wordIndexData.value.orEmpty().filter { it.viewType != 0 } }
        // Waits until rows have loaded and the first row's word, looked up by its uwid, is on
        // screen; the !! fail if the lookup finds nothing.
        idleUntil { words().isNotEmpty() && list.viewModel.getDictWordByUwid(words().first().uwid)!!.word!! in texts(activity) }
        // The toolbar's name is the one the view model gives for the index key.
        assertTrue(list.viewModel.homeIndexText("lw00") in texts(activity))
        assertTrue(list.viewModel.getDictWordByUwid(words().first().uwid)!!.word!! in texts(activity))
    }

    @Test fun discriminationListShowsItsList() {
        val activity = open(DiscriminationListActivity::class.java) as FragmentActivity
        // The `is` check also smart-casts the fragment, so isVisible can be read.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_fl)
        assertTrue(fragment is DiscriminationListFragment && fragment.isVisible)
    }
}
