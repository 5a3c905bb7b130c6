/*
 * Drives the word pages' secondary screens end to end under Robolectric with native graphics,
 * often against a local AppServer whose DNS data is pushed into WelderexRequestDns. Each test
 * opens an activity by class name through StartHost. It then polls with idleUntil while queued
 * work runs, and asserts on texts gathered from the view tree, on started intents, on WebView
 * shadows, or on the MediaPlayer and AudioRecord shadows. The wordPage and tap helpers pull button
 * markup out of the page's HTML and reflectively invoke the named script-interface method, as the
 * page's own onclick would. After each test the server, if any, is stopped and StartHost is
 * released.
 */
package cn.telleto.android.digitize

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.ui.DetailExplainDetailFragment
import cn.telleto.android.digitize.module.dict.ui.DetailExplainWebActivity
import cn.telleto.android.digitize.module.dict.ui.HistoryBottomSheetDialogFragment
import cn.telleto.android.digitize.module.dict.ui.SearchIndexContainerFragment
import cn.telleto.android.digitize.module.dict.ui.WordDetailV5WebFragment
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5Activity
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.module.dict.ui.WordPageSliceActivity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment
import cn.telleto.android.digitize.module.home.ui.ReadFlutterModuleActivity
import cn.telleto.android.digitize.module.pdf.PdfViewerActivity
import cn.telleto.android.digitize.module.set.ui.ClipBoardWebActivity
import cn.telleto.android.digitize.module.set.ui.NetworkSettingActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.repo.web.js.WordPageV5JsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.widgets.dialog.DialogWordFontSizeSetting
import cn.telleto.android.digitize.widgets.dialog.DialogWordShow
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.request.api.WelderexRequestDns
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.widget.AppAudioImageView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.AppServer
import java.io.File
import java.time.Duration
import kotlin.math.sin
import welderex.hub.LogUtils
import welderex.hub.AppHub
import welderex.hub.WelderexPathApi
import welderex.hub.WordListRequest
import com.welderex.request.api.WelderexRequestClient

/** The word pages' other screens: an example's grammar analysis and follow-reading, the slice page, the detail web page and its explanation, the index and history sheets, the paste board. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class WordPagesJobsTest {
    /**
     * Runs before every test, ahead of any activity being opened.
     */
    @Before fun agree() { StartHost.agreeToPolicy() }

    /**
     * Holds the server started by the current test so that releaseApplication can stop it. It
     * stays null when a test starts none.
     */
    private var server: AppServer? = null

    /**
     * The server is stopped before StartHost is released. The safe call does nothing for tests
     * that started no server.
     */
    @After fun releaseApplication() {
        server?.stop()
        StartHost.release()
    }

    /**
     * Points the intent at the given class in the test application's package and hands it to
     * StartHost.create. Callers may pre-fill extras, and the default is an empty Intent.
     */
    private fun open(cls: Class<out Activity>, intent: Intent = Intent()): Activity =
        StartHost.create(intent.setClassName(StartHost.app, cls.name))

    private fun texts(activity: Activity) = StartHost.screenTexts(activity)

    /**
     * Polls at most 100 times: each round returns as soon as done() holds, otherwise calls
     * StartHost.idle(1) and sleeps 50 ms. That gives roughly a 5 s ceiling, and a timeout returns
     * silently, leaving the next assertion to fail with its own message.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(50) }
    }

    @Test fun slicePageShowsTheWord() {
        // What openWordDetail starts on educational devices with the offline dictionary loaded.
        val page = open(WordPageSliceActivity::class.java, Intent().putExtra("extra_data", WordExtraInfo("820700001")))
        // The page counts as shown only once a single collected text holds both strings.
        val shown = { texts(page).any { "friend" in it && "朋友" in it } }
        idleUntil(shown)
        assertTrue(shown())
        // The activity must still be running after loading the word, not finishing.
        assertFalse(page.isFinishing)
    }

    @Test fun slicePageNamingNoWordCloses() {
        // A WordExtraInfo with a null id must leave the activity finishing as soon as it is
        // created.
        assertTrue(open(WordPageSliceActivity::class.java, Intent().putExtra("extra_data", WordExtraInfo(null))).isFinishing)
    }

    @Test fun aWordTappedInTheIndexShowsItsMeaningAndOpensAnExplanation() {
        // The server is kept in the field so that teardown stops it.
        val server = AppServer(File("target/server"), 0).also { this.server = it }
        // Feeds the server's DNS configuration to the request layer so that the app's requests
        // reach this server.
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        // The index the home's index entry opens at first; a tap on 老师 opens its detail tabs, one web page each.
        val index = open(WordIndexV5Activity::class.java, Intent().putExtra("extra_type", "lw00"))
        val rows = index.findViewById<RecyclerView>(R.id.recycle_view)
        // Re-evaluated on each poll, because rows are bound asynchronously. It takes the first
        // laid-out row whose collected texts include 老师.
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "老师" in collect(it) } }
        idleUntil { row() != null }
        row()!!.performClick()
        // The row tap only records a start intent, and StartHost.create builds the activity it
        // names.
        val search = StartHost.create(shadowOf(StartHost.app).nextStartedActivity) as FragmentActivity
        // The detail web fragment sits two child-fragment levels below the activity's own
        // fragments. It is searched afresh on each call because the tabs attach it later.
        val web = { search.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }.filterIsInstance<WordDetailV5WebFragment>().firstOrNull() }
        // Waits until the fragment's web view has been given HTML through loadDataWithBaseURL.
        idleUntil { web()?.webView?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val html = shadowOf(web()!!.webView!!).lastLoadDataWithBaseURL.data
        // The generated page must carry both the word and its English meaning.
        assertTrue(html.contains("老师") && html.contains("teacher"))

        // The page's "instruction" link, as its script calls it.
        val data = """{"showWay":"html","uwid":"587800006","templateName":"friend"}"""
        (shadowOf(web()!!.webView!!).getJavascriptInterface(WelderexBaseInterface.JS_INTERFACE_NAME) as WordPageV5JsInterface).viewAddsInstruction(data)
        // peek leaves the intent queued, so the next line can consume it.
        idleUntil { shadowOf(StartHost.app).peekNextStartedActivity() != null }
        val started = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(DetailExplainWebActivity::class.java.name, started.component!!.className)
        val explain = StartHost.create(started) as FragmentActivity
        val fragment = explain.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as DetailExplainDetailFragment
        // The JSON string must reach the explanation fragment unchanged, as its "arg_data"
        // argument.
        assertEquals(data, fragment.requireArguments().getString("arg_data"))
    }

    @Test fun indexContainerHostsTheIndexListAndItsReadingModeBarOpensReading() {
        val search = open(WordSearchV5Activity::class.java) as FragmentActivity
        // Index type 301 goes in as an argument and must come out as the list's indexType.
        val container = SearchIndexContainerFragment().apply { arguments = bundleOf("bundle_index_type" to 301) }
        // commitNow attaches the container synchronously, over the search activity's content.
        search.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        StartHost.idle()
        val list = container.childFragmentManager.findFragmentById(R.id.fl_words_index_root) as WordsIndexListFragment
        // Identity check: the fragment found in the container's frame is the same instance the
        // container exposes, and it is resumed.
        assertTrue(list === container.wordsIndexFragment && list.isResumed)
        assertEquals(301, list.indexType)
        val bar = container.requireView().findViewById<View>(R.id.ll_read_mode_bar)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.performClick()
        // A tap on the reading-mode bar must start the reading activity.
        assertEquals(ReadFlutterModuleActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity.component!!.className)
    }

    @Test fun historySheetListsTheLookedUpWordsAndCloses() {
        // The history entry is seeded before the sheet exists, so the sheet's first load lists it.
        WordListRequest.addHistory("587800006", "", "8027")
        val search = open(WordSearchV5Activity::class.java) as FragmentActivity
        val sheet = HistoryBottomSheetDialogFragment()
        sheet.show(search.supportFragmentManager, "history")
        StartHost.idle()
        // Rows bind asynchronously, so the test waits until a collected text contains 朋友.
        idleUntil { "朋友" in collect(sheet.requireView()) }
        assertTrue("朋友" in collect(sheet.requireView()))
        // A tap on the row opens the word's page.
        sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.history_recycle_view).getChildAt(0).performClick()
        val started = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(WordPagesActivity::class.java.name, started.component!!.className)
        // The started page receives the same uwid that was seeded into the history.
        assertEquals("587800006", started.getParcelableExtra<WordExtraInfo>("extra_data")!!.word_uwid)
        sheet.requireView().findViewById<View>(R.id.iv_back_home).performClick()
        StartHost.idle()
        // The back-home control must remove the sheet from its fragment manager.
        assertFalse(sheet.isAdded)
    }

    @Test fun pasteBoardShowsTheCopiedTextAndEditsIt() {
        // The clipboard is filled before the page opens, so the page can read it at start.
        StartHost.app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "老师和学生"))
        val page = open(ClipBoardWebActivity::class.java)
        StartHost.idle()
        // The page's WebView is the first child of the content frame.
        val web = page.findViewById<ViewGroup>(R.id.webview_content).getChildAt(0) as WebView
        assertEquals("https://localhost/pasteboard/pasteboard.html", shadowOf(web).lastLoadedUrl)
        // The page is handed the text itself, as one script string.
        assertEquals("javascript:changeText('老师和学生')", shadowOf(web).lastEvaluatedJavascript)
        // onRequest serves the loaded URL from the app. Its content must define changeText, the
        // function the evaluated script calls.
        assertTrue((page as ClipBoardWebActivity).onRequest(shadowOf(web).lastLoadedUrl).reader().readText().contains("function changeText"))

        val edit = page.findViewById<View>(R.id.iv_toolbar_right2)
        // The edit control's screen position is read so that the check below can ensure its bottom
        // edge lies within the root view's height.
        val at = IntArray(2).also(edit::getLocationOnScreen)
        // The failure message reports the control's size and position.
        assertTrue("${edit.width}x${edit.height} at ${at.toList()}", edit.isShown && edit.width > 0 && edit.height > 0 && at[1] + edit.height <= edit.rootView.height)
        edit.performClick()
        val input = page.findViewById<EditText>(R.id.et_paste_board_inputarea)
        assertTrue(input.isShown)
        // The editor opens pre-filled with the clipboard text.
        assertEquals("老师和学生", input.text.toString())
    }

    @Test fun aWordLookedUpOnThePasteBoardClosesWithItsCloseControl() {
        val page = open(ClipBoardWebActivity::class.java) as ClipBoardWebActivity
        // The page's script asks for the look-up of a tapped word.
        page.onWebShowSearchWordDialog("老师")
        StartHost.idle()
        // Looked up by tag each time, so it yields null once the dialog is gone.
        val dialog = { page.supportFragmentManager.findFragmentByTag("DialogWordShowSearch") }
        dialog()!!.requireView().findViewById<View>(R.id.fab_close).performClick()
        StartHost.idle()
        // The close control must remove the look-up dialog entirely.
        assertEquals(null, dialog())
    }

    @Test fun theWordFontSizeDialogOpensOnTheStoredSizeAndClosesOnceAnotherIsChosen() {
        val search = open(WordSearchV5Activity::class.java) as FragmentActivity
        // Each call builds, shows and idles a new dialog, so a second call reads whatever size was
        // stored.
        val open = { DialogWordFontSizeSetting().also { it.show(search.supportFragmentManager, "font"); StartHost.idle() } }
        val dialog = open()
        // On first open, btn_2 is checked, which is the size expected as stored at this point.
        assertTrue(dialog.isAdded && dialog.requireView().findViewById<RadioButton>(R.id.btn_2).isChecked)
        dialog.requireView().findViewById<View>(R.id.btn_4).performClick()
        StartHost.idle()
        // Choosing another size dismisses the dialog.
        assertFalse(dialog.isAdded)
        // A fresh dialog opens with btn_4 checked, showing that the choice was kept.
        assertTrue(open().requireView().findViewById<RadioButton>(R.id.btn_4).isChecked)
    }

    @Test fun aCharactersWordShowNamesItsRadicalAndItsStructure() {
        val search = open(WordSearchV5Activity::class.java) as FragmentActivity
        // A dictionary whose character 学 carries its radical and structure.
        val name = "wys_lwddgjyycd_${WelderexAppEnvApi.gtypeId}.dict"
        val file = File(WelderexPathApi.getDataPath(StartHost.app, "data/") + name)
        // Writes one tab-separated line: the uwid, the key, then the JSON entry whose info holds
        // bushou and jiegou.
        file.writeText("587800001\t学\t{\"uwid\":\"587800001\",\"word\":\"学\",\"key\":\"学\",\"info\":{\"bushou\":\"子\",\"jiegou\":\"上下\"}}\n")
        // removeADict runs here and again in finally after the file is deleted, bracketing the
        // test's use of this dictionary name.
        AppHub.instance.removeADict(name)
        try {
            val dialog = DialogWordShow().apply { arguments = bundleOf("extra_key" to "学") }
            dialog.show(search.supportFragmentManager, "show")
            StartHost.idle()
            // The dialog must label the entry's bushou value as Radical and its jiegou value as
            // Structure.
            assertTrue(collect(dialog.requireView()).toString(), collect(dialog.requireView()).containsAll(listOf("Radical: 子", "Structure: 上下")))
        } finally {
            file.delete()
            AppHub.instance.removeADict(name)
        }
    }

    /** The word page of [uwid] as the app opens it, once its web view loaded the page the server made. */
    private fun wordPage(uwid: String): WordPageFragment {
        // Each call starts a fresh server kept in the field. Callers later read its port through
        // server!!.
        val server = AppServer(File("target/server"), 0).also { this.server = it }
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        val page = open(WordPagesActivity::class.java, Intent().putExtra("extra_data", WordExtraInfo(uwid))) as FragmentActivity
        // Re-queried on each call, because the page's fragments are created asynchronously. It
        // yields the visible WordPageFragment, or null.
        val word = { page.supportFragmentManager.fragments.filterIsInstance<WordPageFragment>().firstOrNull { it.isVisible } }
        // Ready only when the web view's last URL ends in index.html and the view model's word
        // HTML contains a button. tap parses those buttons later.
        idleUntil { word()?.webView?.let { shadowOf(it).lastLoadedUrl }?.endsWith("index.html") == true && "<button" in word()!!.viewModel.wordData.orEmpty() }
        // The page's web view fills its frame on screen (the host lays out no web view itself).
        onScreen(word()!!.swipeTarget)
        // The web view itself must be visible, not merely its swipe container.
        assertEquals(View.VISIBLE, word()!!.webView!!.visibility)
        return word()!!
    }

    /** A tap on the page's button [label] under the example [sentence]: the call it makes to the page's script interface. */
    private fun tap(page: WordPageFragment, sentence: String, label: String) {
        // Group 1 captures the interface method name and group 2 its value argument. The pattern
        // searches the HTML after "<p>sentence ", so the first matching button after that example
        // wins. label is placed into the pattern unescaped.
        val button = Regex("<button onclick='android\\.(\\w+)\\(this\\.value\\)' value='([^']*)'>$label</button>")
            .find(page.viewModel.wordData!!.substringAfter("<p>$sentence "))!!
        // The interface object registered on the shadowed web view under the shared script name.
        val script = shadowOf(page.webView!!).getJavascriptInterface(WelderexBaseInterface.JS_INTERFACE_NAME) as WordPageJsInterface
        // Looks up a one-String-argument method by the captured name and invokes it with the
        // captured value, just as the button's onclick would.
        WordPageJsInterface::class.java.getMethod(button.groupValues[1], String::class.java).invoke(script, button.groupValues[2])
        // Waits for a started activity without consuming it. Callers then take it with
        // nextStartedActivity.
        idleUntil { shadowOf(StartHost.app).peekNextStartedActivity() != null }
    }

    @Test fun anExamplesGrammarAnalysisShowsItsTranslationAndTheGrammarPointsInIt() {
        // The word 学生's page, with its example sentences 我是学生。 and 老师和学生.
        val page = wordPage("587800003")
        // Each triple holds an example, its expected translation and its grammar-point tags in
        // order. For example, 我是学生。 expects the two tags 我 and 是.
        for ((sentence, translation, points) in listOf(Triple("我是学生。", "student; pupil", listOf("我", "是")), Triple("老师和学生", "teacher; student; pupil", listOf("和")))) {
            tap(page, sentence, "Grammar analysis")
            // Builds the analysis activity from the intent the tap started.
            val analysis = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
            // Re-reads the tag rows on each call, because the list fills asynchronously.
            val tags = { analysis.findViewById<RecyclerView>(R.id.rv_tag).let { list -> (0 until list.childCount).map { list.getChildAt(it) } } }
            // Waits until the translation shows and the tag count equals the expected number of
            // points.
            idleUntil { translation in texts(analysis) && tags().size == points.size }
            assertTrue(texts(analysis).toString(), listOf(sentence, translation).all { it in texts(analysis) })
            // single() requires each tag row to hold exactly one text. Those texts must equal the
            // points in order.
            assertEquals(points, tags().map { collect(it).single() })
            // Every tag's text view must lie fully on screen, unclipped.
            tags().forEach { onScreen(it.findViewById(R.id.tv_tag)) }
            // The first point is free to look up: its tag's tap starts the grammar book's page.
            if (sentence == "我是学生。") {
                // Each copy control shows and puts its text on the clipboard: the translation, then the sentence.
                for ((id, text) in listOf(R.id.iv_sentence_copy to translation, R.id.iv_sentence_copy_origin to sentence)) {
                    val copy = analysis.findViewById<ImageView>(id)
                    onScreen(copy)
                    // The copy control must display an icon.
                    assertTrue(copy.drawable != null)
                    copy.performClick()
                    // After each click, the clipboard's first item equals that control's text.
                    assertEquals(text, StartHost.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
                }
                tags().first().performClick()
                // resolveActivity maps the started intent to its activity, so the check holds
                // whether or not the intent names a component.
                assertEquals(PdfViewerActivity::class.java.name, StartHost.app.packageManager.resolveActivity(shadowOf(StartHost.app).nextStartedActivity, 0)?.activityInfo?.name)
            }
        }
    }

    @Test fun aSignedInUsersTapOnTheTranslationsSpeakerKeepsTheAnalysisOnScreen() {
        val page = wordPage("587800003")
        // Registers an account on the server. The returned JSON supplies the uid and auth used
        // below.
        val user = server!!.register("13800000000", "secret")
        // Saves the account so the app treats the user as signed in.
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        tap(page, "我是学生。", "Grammar analysis")
        val analysis = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        idleUntil { "student; pupil" in texts(analysis) }
        val speaker = analysis.findViewById<View>(R.id.iv_sentence_tts)
        onScreen(speaker)
        val played = mutableListOf<DataSource>()
        // Records every data source handed to a player and reports a 500 ms duration with no
        // preparation delay, so each sound ends quickly.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
        // The speaker asks the server to speak the translation; the page hosting it stays.
        speaker.performClick()
        // The speaker must still be on screen after the tap.
        onScreen(speaker)
        assertTrue(texts(analysis).toString(), !analysis.isFinishing && "student; pupil" in texts(analysis))
        // Once the translation's speech has played out, the original sentence's speaker speaks it: the server's speech of the sentence is handed to the player.
        idleUntil { played.isNotEmpty() }
        // One more idle pass lets the end of the first sound be handled before the second speaker
        // is tapped.
        StartHost.idle()
        val origin = analysis.findViewById<View>(R.id.iv_sentence_tts_origin)
        onScreen(origin)
        origin.performClick()
        // The player is expected to receive the cached file for the server's speech URL, with the
        // sentence URL-encoded as UTF-8, not the URL itself.
        val sound = DataSource.toDataSource(WelderexAppFileApi.getAudioCachePath("https://audio.${AppServer.DOMAIN}:${server!!.port()}/audio/tts/" + java.net.URLEncoder.encode("我是学生。", "UTF-8")))
        idleUntil { sound in played }
        assertTrue(played.toString(), sound in played)
    }

    @Test fun anOfflineWordPagesRefreshShowsTheNetworkErrorWhoseCommitOpensTheNetworkSettings() {
        // The device is offline when the word page opens, and still is when its Refresh is tapped.
        val cm = StartHost.app.getSystemService(ConnectivityManager::class.java)
        // Giving the active network empty capabilities makes the device report no usable
        // connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // setup drives the activity through create, start and resume.
        val page = Robolectric.buildActivity(WordPagesActivity::class.java, Intent().putExtra("extra_data", WordExtraInfo("587800006"))).setup().get()
        // Waits until the offline page shows its reload control.
        idleUntil { page.findViewById<View>(R.id.tv_reload)?.isShown == true }
        page.findViewById<View>(R.id.tv_reload).performClick()
        StartHost.idle()
        // Both the error text and its settings action must appear.
        assertTrue(texts(page).toString(), listOf("No network connection", "Network settings").all { it in texts(page) })
        // The error dialog is the last, topmost window of the activity.
        val dialog = StartHost.windows(page).last()
        // The dialog's close control must show an icon.
        assertTrue(dialog.findViewById<ImageView>(R.id.fab_dialog_close).drawable != null)
        dialog.findViewById<View>(R.id.tv_dialog_commit).performClick()
        // Committing the dialog starts the network settings activity.
        assertEquals(NetworkSettingActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity.component!!.className)
    }

    @Test fun aGrammarPointsTagShowsItsPageOfTheGrammarBook() {
        // 我是学生。's first point, 我, is free: its page of the grammar book, page 1, is downloaded and shown in pdf.js's viewer.
        tap(wordPage("587800003"), "我是学生。", "Grammar analysis")
        val analysis = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        val tags = analysis.findViewById<RecyclerView>(R.id.rv_tag)
        // 我是学生。 yields two tags, 我 and 是, as in the analysis test.
        idleUntil { tags.childCount == 2 }
        tags.getChildAt(0).performClick()
        val viewer = StartHost.create(shadowOf(StartHost.app).nextStartedActivity) as PdfViewerActivity
        val pages = viewer.findViewById<RecyclerView>(R.id.recycle_view)
        // Waits until the viewer lays out at least one page row.
        idleUntil { pages.childCount > 0 }
        // The local path where page 1 is kept.
        val file = viewer.getPdfPath("1")
        // The downloaded file must begin with the PDF header.
        assertTrue(File(file).readText().startsWith("%PDF-"))
        // The first row's WebView loads the bundled pdf.js viewer, with the kept file as its file
        // parameter.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=$file", shadowOf(pages.getChildAt(0) as WebView).lastLoadedUrl)
        // The viewer asset must exist and be non-empty, and the viewer must stay open.
        assertTrue(StartHost.app.assets.open("pdfjs/web/viewer.html").use { it.available() > 0 } && !viewer.isFinishing)
    }

    @Test fun anExamplesFollowReadingScoresEachRecording() {
        // The user lets the app use the microphone.
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = wordPage("587800006")
        tap(page, "他是我的好朋友。", "Follow reading")
        val reading = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        // The reading screen shows the sentence and its English translation.
        assertTrue(listOf("他是我的好朋友。", "He is my good friend.").all { it in texts(reading) })
        // No loading indicator shows before any recording.
        assertFalse(reading.findViewById<View>(R.id.eva_loading).isShown)
        // Two recordings of a voice, 2 s and 1 s long, scored by how they fit the sentence's 1.75 s, each as it ends.
        for ((seconds, score) in listOf(2.0 to "88", 1.0 to "57")) {
            // Synthesises mono 16-bit little-endian PCM at 16 000 samples per second: a 440 Hz
            // sine of amplitude 8000. At 2.0 s that is 32 000 samples, or 64 000 bytes.
            val pcm = ByteArray((seconds * 16000).toInt() * 2).also { b ->
                for (i in 0 until b.size / 2) (8000 * sin(i * 2 * Math.PI * 440 / 16000)).toInt().let { b[2 * i] = it.toByte(); b[2 * i + 1] = (it shr 8).toByte() }
            }
            // Read position into pcm, reset for each recording.
            var at = 0
            ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                    // Hands over at most the remaining bytes. Once all are consumed it returns 0
                    // after a 10 ms pause, so the data is never repeated.
                    val n = minOf(sizeInBytes, pcm.size - at).also { if (it == 0) Thread.sleep(10) }
                    System.arraycopy(pcm, at, audioData, offsetInBytes, n)
                    // Advances the read position by the number of bytes just copied.
                    return n.also { at += it }
                }
            })
            val record = reading.findViewById<View>(R.id.iv_start_eva)
            onScreen(record)
            record.performClick()
            // The recorder dialog's waveform view, looked up by the dialog's tag, or null while
            // the dialog is absent.
            val recorder = { (reading as FragmentActivity).supportFragmentManager.findFragmentByTag("DialogVoiceRecoder")?.view?.findViewById<View>(R.id.waveform_view) }
            // The recording is stopped only after the dialog shows and every synthesised byte has
            // been read.
            idleUntil { recorder()?.isShown == true && at == pcm.size }
            onScreen(recorder()!!)
            // A tap on the waveform ends the recording and submits it for scoring.
            recorder()!!.performClick()
            // The expected line is the score resource formatted with the expected score, 88 for
            // the 2 s recording and 57 for the 1 s one.
            val shown = reading.getString(R.string.title_sentence_eva_score, score)
            idleUntil { shown in texts(reading) }
            assertTrue(texts(reading).toString(), shown in texts(reading))
        }
    }

    @Test fun aFollowReadingWhoseRecordingCannotBeSavedSaysSo() {
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = wordPage("587800006")
        tap(page, "他是我的好朋友。", "Follow reading")
        val reading = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        // The app's audio folder is gone, so a one-second recording can't be saved for scoring.
        File(LogUtils.FileUtils.getFilePathIn(reading, "audio/")!!).deleteRecursively()
        var at = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Reports 32 000 bytes in total, one second at 16 000 two-byte samples per second,
            // then 0 after a 10 ms pause.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int =
                minOf(sizeInBytes, 32000 - at).also { if (it == 0) Thread.sleep(10); at += it }
        })
        reading.findViewById<View>(R.id.iv_start_eva).performClick()
        val recorder = { (reading as FragmentActivity).supportFragmentManager.findFragmentByTag("DialogVoiceRecoder")?.view?.findViewById<View>(R.id.waveform_view) }
        // Waits until the recorder is shown and the whole second has been read.
        idleUntil { recorder()?.isShown == true && at == 32000 }
        recorder()!!.performClick()
        val said = reading.getString(R.string.speech_module_errmsg_error_audio)
        idleUntil { ShadowToast.getTextOfLatestToast() == said }
        // The latest toast must be the audio-error message.
        assertEquals(said, ShadowToast.getTextOfLatestToast())
    }

    @Test fun anExamplesListenPlaysItsSoundFromTheServer() {
        val played = mutableListOf<DataSource>()
        // The provider is set before the page opens, so every sound handed to a player is
        // recorded.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
        val page = wordPage("587800006")
        // The example's listen button plays the sentence's sound from the audio host.
        tap(page, "他是我的好朋友。", "Follow reading")
        val reading = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        onScreen(reading.findViewById(R.id.iv_start_listen))
        reading.findViewById<View>(R.id.iv_start_listen).performClick()
        // The expected URL is built from this test's server port.
        val sound = "https://audio.${AppServer.DOMAIN}:${server!!.port()}/audio/sentence/587810006.wav"
        idleUntil { DataSource.toDataSource(sound) in played }
        assertTrue(DataSource.toDataSource(sound) in played)
        // Fetching the same URL directly must return a body that starts with the WAV header RIFF.
        assertEquals("RIFF", String(WelderexRequestClient.getBytes(sound)!!.copyOf(4)))
    }

    @Test fun anExamplesListenButtonAnimatesWhileItsSoundPlays() {
        // Every sound reports a five-second duration, so it is still playing a second later.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5_000, 0) }
        val page = wordPage("587800006")
        tap(page, "他是我的好朋友。", "Follow reading")
        val reading = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        val listen = reading.findViewById<AppAudioImageView>(R.id.iv_start_listen)
        listen.performClick()
        // A second into its five-second sound, the button still shows it playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The button must still report that it is playing.
        assertTrue(listen.isAudioPlaying())
    }

    @Test fun theWordsPronunciationFetchesItsSoundFromTheServer() {
        val page = wordPage("587800006")
        // The page's pronunciation button under 朋友 asks for its sound; the host holds no sound pack, so it is fetched from the audio host.
        val button = Regex("<button onclick='android\\.(\\w+)\\(this\\.value\\)' value='([^']*)'>Pronunciation péng you</button>").find(page.viewModel.wordData!!)!!
        val script = shadowOf(page.webView!!).getJavascriptInterface(WelderexBaseInterface.JS_INTERFACE_NAME) as WordPageJsInterface
        WordPageJsInterface::class.java.getMethod(button.groupValues[1], String::class.java).invoke(script, button.groupValues[2])
        // The page is handed the kept file of the server's sound to play.
        val called = { shadowOf(page.webView!!).lastEvaluatedJavascript.orEmpty() }
        idleUntil { "onRequestAudioUrlSuccess" in called() }
        assertTrue(called(), called().startsWith("javascript:onRequestAudioUrlSuccess("))
        // The text between the outer parentheses is parsed as JSON, and its url names a local
        // file.
        val file = File(JSONObject(called().substringAfter("(").substringBeforeLast(")")).getString("url"))
        // Either of the two path endings is accepted.
        assertTrue(file.path, file.path.endsWith("audio/8221_zh_587800006") || file.path.endsWith("audio/8027_zh_587800006"))
        // The kept file must start with the WAV header RIFF.
        assertEquals("RIFF", String(file.readBytes().copyOf(4)))
    }

    /**
     * Asserts that the view is shown with a non-zero size, lies wholly inside its root view, and
     * has a visible rectangle equal to its full size, so nothing clips it. The failure message
     * names the view's resource entry when its id is positive.
     */
    private fun onScreen(view: View) {
        val at = IntArray(2).also(view::getLocationOnScreen)
        val seen = Rect()
        assertTrue("${if (view.id > 0) view.resources.getResourceEntryName(view.id) else view} at ${at.toList()} ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0 &&
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= view.rootView.width && at[1] + view.height <= view.rootView.height &&
            view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
    }

    /**
     * Gathers text depth-first in child order: every TextView, including subclasses such as
     * buttons, contributes its text, and every other leaf contributes nothing.
     */
    private fun collect(view: View): List<String> = when {
        view is android.widget.TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }
}
