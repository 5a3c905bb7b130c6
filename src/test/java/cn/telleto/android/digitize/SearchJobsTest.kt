/*
 * Exercises the dictionary's search paths under Robolectric: typed suggestions, the pad's fuzzy
 * tab, the pad's search key, index categories, the word page, floating and smart search, the
 * search ball, and copy-triggered search. Each test starts from the policy agreement in agree and
 * ends with release. Screens come from StartHost or from open, which points an intent at a class
 * name. Suggestion results are read either from the list adapter or from SearchSuggestViewModel's
 * suggestions2, and rendered Compose text is queried through the empty rule. Because results
 * arrive asynchronously, tests poll with idleUntil or StartHost.await before asserting. Tests that
 * need network answers start an AppServer, point WelderexRequestDns at it and stop it at the end.
 */
package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import android.app.NotificationManager
import cn.telleto.android.digitize.module.set.ui.SettingActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.adapter.SuggestListAdapter
import cn.telleto.android.digitize.module.dict.ui.JyccSuggestionActivity
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5Activity
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5CategorysFragment
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import android.content.ClipData
import android.content.ClipboardManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.set.ui.SuspendActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.Suggestion
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.service.ClipboardSearchService
import com.welderex.collection.api.DBCollectionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.welderex.request.api.WelderexRequestDns
import server.AppServer
import welderex.hub.FloatingDragView
import welderex.hub.SearchSuggestViewModel
import welderex.hub.WordType

/** Search suggestions, the index categories, word page buttons, floating and clipboard search, offline dictionaries. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    /**
     * No activity is launched by the rule; it only gives access to the Compose nodes of the
     * activities created below.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Holds the guide intent from agree; the pad tests create it and tap its "switch into new"
     * button to reach the home.
     */
    private lateinit var guide: Intent

    @Before fun agree() { guide = StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /**
     * setClassName changes the passed intent itself, so extras put on it before the call travel
     * with it to the created activity.
     */
    private fun open(cls: Class<out Activity>, intent: Intent = Intent()): Activity =
        StartHost.create(intent.setClassName(StartHost.app, cls.name))

    private fun texts(activity: Activity) = StartHost.screenTexts(activity)

    /**
     * Polls at most 100 times, each time idling one step and then sleeping 50 ms, about five
     * seconds of sleep in all. It returns quietly when time runs out, so every caller asserts the
     * condition again afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(50) }
    }

    @Test fun typedWordSuggestsItselfThenTheWordsItStarts() {
        val activity = open(WordSearchV5Activity::class.java)
        activity.findViewById<EditText>(R.id.search_view).setText("学")
        // A lambda, because the adapter is looked up again on each poll and may be missing or of
        // another type until suggestions arrive.
        val list = { activity.findViewById<RecyclerView>(R.id.recycle_view)?.adapter as? SuggestListAdapter }
        idleUntil { list()?.data?.isNotEmpty() == true }
        // The order matters: the typed character first, then the words that start with it.
        assertEquals(listOf("学", "学习", "学生", "学校"), list()!!.data.map { it.word })
        assertTrue("学习" in texts(activity))
    }

    @Test fun typedTextWithABracketStillListsItsSuggestions() {
        val activity = open(WordSearchV5Activity::class.java)
        activity.findViewById<EditText>(R.id.search_view).setText("学")
        val list = { activity.findViewById<RecyclerView>(R.id.recycle_view)?.adapter as? SuggestListAdapter }
        idleUntil { list()?.data?.isNotEmpty() == true }
        val adapter = list()!!
        // What the user typed, as the view model hands it on with the suggestion, holds a bracket.
        adapter.setNewData(listOf(Suggestion().apply { fullText = "a["; insideData = DictWord().also { it.word = "a[b]" } }))
        StartHost.idle()
        // The suggestion's word must still be rendered even though the typed text "a[" is left
        // with an unclosed bracket.
        assertTrue(texts(activity).toString(), "a[b]" in texts(activity))
    }

    @Test fun thePadsFuzzyTabListsTheWordsAPatternMatches() {
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        // The home's left pad holds both the search box and the keyboard used below.
        val pad = StartHost.create(StartHost.awaitStarted()!!).findViewById<View>(R.id.fragment_pad_left)
        // The tab row is reached by position: the first child of the first child of
        // keyboard_content. Index 3 below taps its fourth tab.
        val tabs = (pad.findViewById<ViewGroup>(R.id.keyboard_content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        tabs.getChildAt(3).performClick()
        // The key row is the second child of the tab row's parent.
        val keys = (tabs.parent as ViewGroup).getChildAt(1) as ViewGroup
        val input = pad.findViewById<EditText>(R.id.search_view)
        val empty = pad.context.getString(R.string.prompt_empty)
        /** Types [word], taps the wildcard key [key] and waits until the words and the empty prompt the pad lists are [listed]. */
        fun type(word: String, key: String, listed: (List<String>) -> Boolean) {
            input.setText(word)
            // The cursor is put at the end so that the wildcard key appears after the typed word.
            input.setSelection(word.length)
            StartHost.idle(1)
            (0 until keys.childCount).map { keys.getChildAt(it) as TextView }.single { it.text == key }.performClick()
            // The result follows this fixed list's order, not the screen's order. For "学" and "?",
            // only 学习 and 学生 are found, giving [学习, 学生].
            val shown = { listOf("学", "学习", "学生", empty).filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
            var seen = shown()
            // Each poll waits for Compose to go idle before reading, so the list reflects the
            // latest key press.
            idleUntil { compose.waitForIdle(); seen = shown(); listed(seen) }
            assertTrue(seen.toString(), listed(seen))
        }
        // ? stands for one character, * for any run of them (the pad shows the first rows); a pattern that matches no word gets the empty prompt.
        type("学", "?") { it == listOf("学习", "学生") }
        type("学", "*") { it.take(2) == listOf("学", "学习") && empty !in it }
        type("adv", "*") { it == listOf(empty) }
    }

    @Test fun twoCharactersTypedInThePadBeforeTheLooperRunsListTheTypedWordsSuggestions() {
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        val input = StartHost.create(StartHost.awaitStarted()!!).findViewById<View>(R.id.fragment_pad_left).findViewById<EditText>(R.id.search_view)
        // Typed fast (or committed twice by an input method): the second character comes before the looper runs.
        input.setText("学")
        // The suggestions for "学" would include 学生. Seeing only 学习 shows that the list answers the
        // later text, not the first one.
        input.setText("学习")
        val shown = { listOf("学习", "学生").filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        var seen = shown()
        idleUntil { compose.waitForIdle(); seen = shown(); seen == listOf("学习") }
        assertEquals(listOf("学习"), seen)
    }

    @Test fun thePadsSearchKeyOpensTheTypedWordAndDoesNothingOnTheEmptyBox() {
        val server = AppServer(File("target/server"), 0)
        // The request library's DNS data is replaced with the local server's configuration, so
        // requests reach that server.
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        val home = StartHost.create(StartHost.awaitStarted()!!)
        val input = home.findViewById<View>(R.id.fragment_pad_left).findViewById<EditText>(R.id.search_view)
        /** The action key a keyboard shows for the box, as the box declares it: its search action. */
        fun searchKey() {
            val info = EditorInfo()
            // Building the connection fills info with the options a keyboard reads; the `!!` fails
            // if the box offers no connection.
            val connection = input.onCreateInputConnection(info)!!
            // The mask keeps the action bits and the no-enter flag. With SEARCH (3) alone the
            // result is 3. If IME_FLAG_NO_ENTER_ACTION were set too, it would be 0x40000003 and
            // the check would fail.
            assertEquals(EditorInfo.IME_ACTION_SEARCH, info.imeOptions and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION))
            connection.performEditorAction(EditorInfo.IME_ACTION_SEARCH)
            StartHost.idle(1)
        }
        // On the empty box right after the start, the key does nothing.
        searchKey()
        // Nothing is queued after the key on an empty box, and the box itself is still on screen.
        assertTrue(shown(input) && shadowOf(StartHost.app).nextStartedActivity == null)
        // A typed word: the key opens the first of its suggestions, the word itself, and its page shows its entry.
        input.setText("学习")
        // Reads the first suggestion under the view model's currently selected key, or null while
        // none has arrived.
        val first = { ViewModelProvider(home as FragmentActivity).get(SearchSuggestViewModel::class.java).let { it.suggestions2.value.itemsByKey[it.selectedKey.value]?.firstOrNull() } }
        // 587800002 is the id the floating search test lists second, after 学 itself, for the same
        // character.
        StartHost.await { first()?.uwid == "587800002" }
        searchKey()
        val page = StartHost.create(shadowOf(StartHost.app).nextStartedActivity) as FragmentActivity
        // Reads the word data of the visible WordPageFragment, or an empty string before one is
        // shown.
        val entry = { page.supportFragmentManager.fragments.filterIsInstance<WordPageFragment>().firstOrNull { it.isVisible }?.viewModel?.wordData.orEmpty() }
        StartHost.await { "xué xí" in entry() }
        assertTrue(entry(), "xué xí" in entry())
        server.stop()
    }

    @Test fun categoryPageListsTheIndexCategoriesAndOpensTheChosenOne() {
        // "lw00" picks the index whose label homeIndexText gives below.
        val activity = open(WordIndexV5Activity::class.java, Intent().putExtra("extra_type", "lw00")) as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.index_fragment_host) as NavHostFragment
        val list = host.childFragmentManager.primaryNavigationFragment as WordIndexV5ListFragment
        // The toolbar's category button.
        list.viewModel.toolbarConfigA.value!!.textBtnTwoClick!!.onClick(list.requireView())
        StartHost.idle()
        // The tap must navigate the host to the category fragment.
        assertEquals(R.id.wordIndexV5CategorysFragment, host.navController.currentDestination?.id)
        val categories = host.childFragmentManager.primaryNavigationFragment as WordIndexV5CategorysFragment
        val label = list.viewModel.homeIndexText("lw00")
        idleUntil { label in texts(activity) }
        assertTrue(label in texts(activity))

        // Tapping the first category row must navigate back to the list destination.
        categories.requireView().findViewById<RecyclerView>(R.id.recycle_view).getChildAt(0).performClick()
        StartHost.idle()
        assertEquals(R.id.wordIndexV5ListFragment, host.navController.currentDestination?.id)
    }

    @Test fun wordPageAsksANewUserToSignOnBeforeCollectingAndSharesTheWord() {
        // The extra the app's openWordDetail puts.
        val page = open(WordPagesActivity::class.java, Intent().putExtra("extra_data", WordExtraInfo("587800006"))) as WordPagesActivity
        idleUntil { page.supportFragmentManager.fragments.any { it is WordPageFragment } }
        page.findViewById<View>(R.id.iv_collect).performClick()
        // With no signed-in user, the collect tap shows a sign-on prompt instead of collecting.
        assertTrue(page.getString(R.string.add_collection_after_sign_on) in texts(page))
        ShadowDialog.getLatestDialog().dismiss()
        // Dismissing the prompt must leave the word out of the collection.
        assertFalse(DBCollectionApi.isWordInCollection("587800006"))

        page.findViewById<View>(R.id.iv_word_share).performClick()
        // The share dialog is a fragment looked up by its tag, because it appears after the tap.
        val shareDialog = { page.supportFragmentManager.findFragmentByTag("DialogShareContent") }
        idleUntil { shareDialog()?.isVisible == true }
        assertTrue(shareDialog()!!.isVisible)
    }

    @Test fun floatingSearchSuggestsTheTypedWord() {
        // What the quick-search notification starts.
        val activity = open(FloatingSearchActivity::class.java, Intent().putExtra("extra_key_page_mode", 49)) as FloatingSearchActivity
        activity.findViewById<EditText>(R.id.hub_floating_search_edit_text).setText("学")
        // suggestions2 is read through `.value`, so each poll sees the latest state.
        val suggestions = ViewModelProvider(activity).get(SearchSuggestViewModel::class.java).suggestions2
        idleUntil { suggestions.value.resultsByType.isNotEmpty() }
        // 学 itself, then the words starting with it (学习, 学生, 学校)
        assertEquals(listOf("587800001", "587800002", "587800003", "587800004"), suggestions.value.resultsByType[WordType.WORD_TYPE_SUGG_WORD]?.map { it.uwid })
        // The results list heads the words with their section's label, not the type's constant name.
        val header = { compose.onAllNodesWithText("词目").fetchSemanticsNodes().isNotEmpty() }
        idleUntil(header)
        assertTrue(header())
        // No rendered text may contain the enum prefix, even as a substring.
        assertTrue(compose.onAllNodesWithText("WORD_TYPE_", substring = true).fetchSemanticsNodes().isEmpty())
        // The box's clear icon shows with the typed word and empties the box; the history, back, shows its close, which closes the search.
        val clear = activity.findViewById<View>(R.id.hub_floating_search_iv_clear)
        assertTrue(shown(clear))
        clear.performClick()
        // The clear tap must empty the box at once, with no idling.
        assertEquals("", activity.findViewById<EditText>(R.id.hub_floating_search_edit_text).text.toString())
        // Returns a nullable view, because the history with its close control only appears after
        // the box empties.
        val close = { activity.findViewById<View?>(R.id.iv_history_close) }
        idleUntil { close()?.let(::shown) == true }
        close()!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test fun theSearchBallOverAPageOpensTheFloatingSearch() {
        val page = open(SuspendActivity::class.java)
        // single throws unless exactly one direct child of the decor view is the drag view.
        val ball = (page.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map(d::getChildAt).single { it is FloatingDragView } }
        // The ball shows its icon inside the window, and a tap on it opens the floating search.
        val at = android.graphics.Rect()
        // Checks that the ball has a visible area and that its innermost image has a width and a
        // drawable.
        assertTrue(ball.getGlobalVisibleRect(at) && at.width() > 0 && at.height() > 0 && ((ball as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).let { it.width > 0 && (it as ImageView).drawable != null })
        // Down and up share one timestamp, so the pair counts as a tap of no duration.
        val t = SystemClock.uptimeMillis()
        // Both events land at the center of the ball's visible rectangle.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, at.exactCenterX(), at.exactCenterY(), 0)) }
        assertEquals(FloatingSearchActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity.component?.className)
    }

    @Test fun smartQuerySuggestsTheTypedWord() {
        // The implicit action, limited to the app's package, must resolve to the smart-query
        // activity.
        val activity = StartHost.create(Intent("action.dict.jycc").setPackage(StartHost.app.packageName)) as JyccSuggestionActivity
        activity.findViewById<EditText>(R.id.search_view).setText("学")
        val suggestions = ViewModelProvider(activity).get(SearchSuggestViewModel::class.java).suggestions2
        idleUntil { suggestions.value.resultsByType.isNotEmpty() }
        // 学 itself, then the words starting with it (学习, 学生, 学校)
        assertEquals(listOf("587800001", "587800002", "587800003", "587800004"), suggestions.value.resultsByType[WordType.WORD_TYPE_SUGG_WORD]?.map { it.uwid })
    }

    @Test fun backOnSmartQuerysResultsReturnsToItsStartPage() {
        val activity = StartHost.create(Intent("action.dict.jycc").setPackage(StartHost.app.packageName)) as JyccSuggestionActivity
        activity.findViewById<EditText>(R.id.search_view).setText("学")
        val suggestions = ViewModelProvider(activity).get(SearchSuggestViewModel::class.java).suggestions2
        idleUntil { suggestions.value.resultsByType.isNotEmpty() }
        // The tutorial stays hidden while results show; it reappearing marks the start page.
        val tutorial = activity.findViewById<View>(R.id.iv_tutorial)
        assertFalse(tutorial.isShown)
        fun back() {
            // A key down followed by a key up, as one back press.
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            StartHost.idle()
        }
        // A first back hides the input panel if it shows; the next leaves the results for the page's start.
        if (activity.inputPanelFragment?.binding?.contentInputPanel?.visibility == View.VISIBLE) back()
        back()
        // Back from the results must not close the activity.
        assertFalse(activity.isFinishing)
        assertTrue(tutorial.isShown)
    }

    /** [view] is shown inside its window with a size above zero. */
    private fun shown(view: View) = IntArray(2).also(view::getLocationOnScreen).let { view.isShown && view.width > 0 && view.height > 0 && it[1] + view.height <= view.rootView.height }

    @Test fun theQuickSearchNotificationOpensTheSearchWithTheCopiedTextAndItsResults() {
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        val settings = open(SettingActivity::class.java)
        val quickSearch = settings.findViewById<View>(R.id.sc_overapp_status_switch)
        assertTrue(shown(quickSearch))
        quickSearch.performClick()
        // single throws unless enabling the switch posted exactly one notification.
        val notification = shadowOf(StartHost.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        fun searchCopied(text: String): Activity {
            StartHost.app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", text))
            // Sending the notification's pending intent queues the activities it starts.
            notification.contentIntent.send()
            // Two activities are started in turn; the first is created here, and the second is the
            // search holding the copied text.
            StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
            val search = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
            val box = search.findViewById<EditText>(R.id.search_view)
            // The copied text must arrive in the visible box.
            assertTrue(shown(box) && box.text.toString() == text)
            return search
        }
        // A sentence: its lexical analysis shows the meanings of its words.
        val sentence = searchCopied("老师和学生")
        val analysis = sentence.findViewById<View>(R.id.btn_show_translation)
        assertTrue(shown(analysis))
        analysis.performClick()
        StartHost.await { "teacher; student; pupil" in texts(sentence) }
        assertTrue("teacher; student; pupil" in texts(sentence))
        // The server is stopped before the word search, so the entry below appears without it.
        server.stop()
        // A word: its entry is listed.
        searchCopied("朋友")
        idleUntil { compose.onAllNodesWithText("péng you").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("péng you").assertIsDisplayed()
    }

    @Test fun copiedTextShowsItsWordsWhenCopySearchIsOnAndThePopUpCloses() {
        val settings = StartHost.create(Intent().setClassName(StartHost.app, SuspendActivity::class.java.name))
        val copySearch = settings.findViewById<SwitchCompat>(R.id.sc_overapp_copy_switch)
        assertTrue(shown(copySearch))
        copySearch.performClick()
        // The service is built from the intent the switch started, then created and given one
        // start command.
        val service = Robolectric.buildService(ClipboardSearchService::class.java, shadowOf(StartHost.app).nextStartedService).create().startCommand(0, 1).get()
        StartHost.app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "老师和学生"))
        // Collects every non-blank text in the overlay, or an empty list while no overlay exists.
        val words = { val found = mutableListOf<String>(); service.overlayView?.let { collect(it, found) }; found }
        idleUntil { "学生" in words() }
        assertTrue(words().containsAll(listOf("老师", "学生")))
        // The pop-up's close control shows its image, and a tap on it closes the pop-up.
        val close = service.overlayView!!.findViewById<ImageView>(R.id.iv_close)
        assertTrue(shown(close) && close.drawable != null)
        close.performClick()
        // After closing, the overlay view still exists but is no longer shown.
        assertFalse(service.overlayView!!.isShown)
    }

    private fun collect(view: View, into: MutableList<String>) {
        // Texts are collected depth first, each parent before its children; blank texts are
        // skipped.
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
