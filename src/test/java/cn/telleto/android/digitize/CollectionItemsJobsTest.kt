package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.home.ui.ReadFlutterModuleActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.FavoriteSentence
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.ui.collection.ui.CollectionGridActivity
import com.welderex.collection.ui.collection.ui.CollectionSentenceActivity
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment
import com.welderex.collection.ui.collection.ui.CollectionWordActivity
import com.welderex.collection.ui.collection.ui.CollectionWordMainFragment
import com.welderex.collection.ui.collection.ui.WordInputActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.request.api.WelderexRequestDns
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONObject
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.welderex.collection.vm.WordInputViewModel
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welderex.collection.ui.collection.ui.CollectionReviewContentsActivity
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.AppServer
import welderex.hub.AccountUtils
import welderex.hub.DialogHelper
import welderex.hub.ExpandableTitleItem
import welderex.hub.FavoriteItem
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/** A folder's words and sentences, their sync, and the reading pages' methods that change the tables. */
@RunWith(RobolectricTestRunner::class)
class CollectionItemsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private var server: AppServer? = null
    /** The folder pages opened, closed after the test so that their data listeners go with them. */
    private val opened = mutableListOf<ActivityController<*>>()

    /** A new user who has agreed to the policy reaches the home page, which registers the app's collection callback. */
    @Before fun agree() {
        StartHost.agreeToPolicy()
        StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
    }

    @After fun releaseApplication() {
        opened.forEach { it.pause().stop().destroy() }
        // Signed out again (the account's backup preferences outlive the application), so the next test starts signed out.
        server?.let { WelderexAppDBApi.getDatabase(true)!!.execSQL("delete from table_framework_user_0000"); AccountUtils.saveUserInfo(null, null); it.stop() }
        StartHost.release()
    }

    /** Runs the main looper until [done] holds (the screens' work runs off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(100) }
        assertTrue(done())
    }

    /** Opens a folder's list as the folder grid does. */
    private fun <T : Activity> openFolder(cls: Class<T>, type: Int, fid: Int): T =
        Robolectric.buildActivity(cls, Intent(StartHost.app, cls).putExtra("extra_item_type", type)
            .putExtra("extra_item_id", fid).putExtra("extra_item_name", "Folder")).setup().also { opened += it }.get()

    private fun uwidsIn(type: Int, fid: Int) = DBCollectionApi.getCollectionWordUwids(type, fid)

    /** Signs in to an account of a local server that stands in for the app's own. */
    private fun signIn(): String {
        val s = AppServer(File("target/server"), 0).also { server = it }
        WelderexRequestDns.getInstance().updateWelderexDnsData(s.dnsConfig().toString(), StartHost.app, false, "")
        val user = s.register("13800000000", "secret")
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        return user.getString("uid")
    }

    @Test fun aCollectedSentenceAndWordAreListedInTheirFolders() {
        val grid = Robolectric.buildActivity(CollectionGridActivity::class.java).setup().also { opened += it }.get()
        // A sentence's collect button opens the folder picker; tapping a folder's mark files it there.
        DialogHelper.showAddCollection(grid, 5, "587800005")
        StartHost.idle()
        val picker = grid.supportFragmentManager.findFragmentByTag("DialogAddCollection") as DialogFragment
        waitFor { picker.requireView().findViewById<View>(R.id.iv_selected) != null }
        picker.requireView().findViewById<View>(R.id.iv_selected).performClick()
        val sentenceFid = DBCollectionApi.getDefaultCollectionFid(5)
        assertEquals(listOf("587800005"), uwidsIn(5, sentenceFid))
        val sentences = openFolder(CollectionSentenceActivity::class.java, 5, sentenceFid)
        val sentenceList = sentences.supportFragmentManager.fragments.filterIsInstance<CollectionSentenceMainFragment>().single()
        waitFor { sentenceList.sentenceAdapter?.data.orEmpty().size == 2 }

        DBCollectionApi.addCollectionWord(1, DBCollectionApi.getDefaultCollectionFid(1), "587800006")
        val words = openFolder(CollectionWordActivity::class.java, 1, DBCollectionApi.getDefaultCollectionFid(1))
        waitFor { "朋友" in StartHost.screenTexts(words) }
    }

    /** Opens the folder's manage menu; its rows on screen. */
    private fun menuRows(words: Activity): List<ViewGroup> {
        words.findViewById<View>(R.id.tv_toolbar_right1).performClick()
        StartHost.idle()
        val menu = shadowOf(StartHost.app).latestPopupWindow.contentView as ViewGroup
        return (0 until menu.childCount).map { menu.getChildAt(it) as ViewGroup }.filter { it.isShown }
    }

    private val ViewGroup.word get() = (getChildAt(0) as TextView).text.toString()

    /** Taps the row of the folder's manage menu that reads [word]. */
    private fun manageMenu(words: Activity, word: String) {
        menuRows(words).single { it.word == word }.performClick()
        StartHost.idle()
    }

    @Test fun theSortDialogOrdersTheFolderByTheChosenOrder() {
        val fid = DBCollectionApi.getDefaultCollectionFid(1)
        DBCollectionApi.addCollectionWord(1, fid, "587800007")
        StartHost.idle()
        DBCollectionApi.addCollectionWord(1, fid, "587800006")
        val words = openFolder(CollectionWordActivity::class.java, 1, fid)
        fun listed() = StartHost.screenTexts(words).filter { it == "朋友" || it == "你好" }.distinct()
        fun shows(vararg order: String) {
            repeat(100) { if (listed() == order.toList()) return; StartHost.idle(1); Thread.sleep(100) }
            assertEquals(order.toList(), listed())
        }
        // The menu's Sort row opens the sort dialog; a tap on an order lists the folder by it.
        fun sortBy(option: Int) {
            manageMenu(words, "Sort")
            (words.supportFragmentManager.findFragmentByTag("DialogCollectionSortSetting") as DialogFragment)
                .requireView().findViewById<View>(option).performClick()
        }
        shows("朋友", "你好")
        sortBy(R.id.sort_by_time_distant)
        shows("你好", "朋友")
        // The dialog knows the order the page keeps, so newest first can be chosen again.
        sortBy(R.id.sort_by_time_near)
        shows("朋友", "你好")
    }

    @Test fun aWordIsMovedToAnotherFolderAndThenDeleted() {
        val fid = DBCollectionApi.getDefaultCollectionFid(1)
        DBCollectionApi.addCollectionWord(1, fid, "587800006")
        val travel = DBCollectionApi.addCollectionFid(1, "Travel")!!.fid
        val words = openFolder(CollectionWordActivity::class.java, 1, fid)
        waitFor { "朋友" in StartHost.screenTexts(words) }
        // The menu's Move row opens the move page: select all, move, pick the other folder, confirm.
        manageMenu(words, "Move")
        val movePage = words.moveFragment!!.requireView().findViewById<View>(R.id.toolbar)
        assertEquals("Move", movePage.findViewById<TextView>(R.id.tv_toolbar_right2).text.toString())
        movePage.findViewById<View>(R.id.tv_toolbar_right1).performClick()
        movePage.findViewById<View>(R.id.tv_toolbar_right2).performClick()
        StartHost.idle()
        val dialog = words.supportFragmentManager.findFragmentByTag("DialogMoveCollectionSubstance") as DialogFragment
        waitFor { dialog.requireView().findViewById<RecyclerView>(R.id.collection_list).childCount > 0 }
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.collection_list)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Travel" in it.findViewById<TextView>(R.id.collection_name).text }.performClick()
        dialog.requireView().findViewById<View>(R.id.sure_btn).performClick()
        assertEquals(emptyList<String>(), uwidsIn(1, fid))
        assertEquals(listOf("587800006"), uwidsIn(1, travel))

        // In the other folder, the menu's Delete row opens the edit page: select all, delete, confirm.
        val moved = openFolder(CollectionWordActivity::class.java, 1, travel)
        waitFor { "朋友" in StartHost.screenTexts(moved) }
        manageMenu(moved, "Delete")
        val editPage = moved.editFragment!!.requireView().findViewById<View>(R.id.include_toolbar_layout)
        editPage.findViewById<View>(R.id.tv_toolbar_right1).performClick()
        editPage.findViewById<View>(R.id.tv_toolbar_right2).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        waitFor { uwidsIn(1, travel).isEmpty() }
        assertFalse(DBCollectionApi.isWordInCollection("587800006"))
    }

    @Test fun aFolderPageSwitchedToAnotherFolderDeletesAndMovesInThatFolder() {
        val travel = DBCollectionApi.addCollectionFid(1, "Travel")!!.fid
        DBCollectionApi.addCollectionWord(1, travel, "587800007")
        val fid = DBCollectionApi.getDefaultCollectionFid(1)
        DBCollectionApi.addCollectionWord(1, fid, "587800006")
        val words = openFolder(CollectionWordActivity::class.java, 1, travel)
        /** Once the folder's [word] is listed, opens the menu's Delete or Move page, goes back to the list and returns the title the page showed. */
        fun choose(word: String, row: String): String {
            waitFor { word in StartHost.screenTexts(words) }
            manageMenu(words, row)
            val page = if (row == "Delete") words.editFragment!!.requireView().findViewById<View>(R.id.include_toolbar_layout)
                else words.moveFragment!!.requireView().findViewById(R.id.toolbar)
            return page.findViewById<TextView>(R.id.tv_toolbar_title).text.toString().also { words.refresh(false) }
        }
        assertEquals(listOf("Folder", "Folder"), listOf(choose("你好", "Delete"), choose("你好", "Move")))
        // The page is brought back for the other folder by a new intent; its Delete and Move now work in that folder.
        opened.last().newIntent(Intent(StartHost.app, CollectionWordActivity::class.java).putExtra("extra_item_type", 1)
            .putExtra("extra_item_id", fid).putExtra("extra_item_name", "Vocabulary"))
        assertEquals(listOf("Vocabulary", "Vocabulary"), listOf(choose("朋友", "Delete"), choose("朋友", "Move")))
    }

    @Test fun theSentenceContentListShowsItsTitleAndSentenceRows() {
        val page = Robolectric.buildActivity(CollectionGridActivity::class.java).setup().also { opened += it }.get()
        val adapter = cn.telleto.android.digitize.module.collection.adapter.CollectionSentenceContentAdapter().apply { totalCount = 1 }
        page.setContentView(RecyclerView(page).also { it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(page); it.adapter = adapter })
        val sentence = FavoriteSentence().apply { this.sentence = DictWord().also { it.word = "我们是朋友。" } }
        adapter.setNewData(listOf(ExpandableTitleItem("Today"), FavoriteItem(sentence).apply { position = 1 }))
        StartHost.idle()
        assertTrue(StartHost.screenTexts(page).containsAll(listOf("Today", "我们是朋友。", "1/1")))
    }

    /** [view] is on screen inside its window, with a size, as a user sees it before tapping it. */
    private fun assertOnScreen(view: View) {
        val at = IntArray(2).also(view::getLocationOnScreen)
        assertTrue("${view.width}x${view.height} at ${at.toList()}", view.isShown && view.width > 0 && view.height > 0 && at[1] + view.height <= view.rootView.height)
    }

    @Test fun aFoldersPageKeepsManageOnScreenAndItsDialogsShowTheirControls() {
        val fid = DBCollectionApi.getDefaultCollectionFid(1)
        (1..8).forEach { DBCollectionApi.addCollectionWord(1, fid, "58780000$it") }
        Robolectric.buildActivity(CollectionGridActivity::class.java).setup().also { opened += it }
        val card = hasText("Vocabulary") and hasText("8")
        compose.waitUntil(20_000) { compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(card).performClick()
        val started = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(CollectionWordActivity::class.java.name, started.component!!.className)
        val words = Robolectric.buildActivity(CollectionWordActivity::class.java, started).setup().also { opened += it }.get()
        waitFor { "中国" in StartHost.screenTexts(words) }
        // With eight words the toolbar's Manage stays on screen, above the list.
        assertOnScreen(words.findViewById(R.id.tv_toolbar_right1))
        // The Show dialog's rows are on screen; its close control closes it.
        manageMenu(words, "Show")
        val show = words.supportFragmentManager.findFragmentByTag("DialogCollectionShowSetting") as DialogFragment
        listOf(R.id.zici_ll, R.id.pinyin_ll, R.id.define_ll).forEach { assertOnScreen(show.requireView().findViewById(it)) }
        show.requireView().findViewById<View>(R.id.close_iv).performClick()
        StartHost.idle()
        // The Move dialog's buttons show their words.
        manageMenu(words, "Move")
        val movePage = words.moveFragment!!.requireView().findViewById<View>(R.id.toolbar)
        movePage.findViewById<View>(R.id.tv_toolbar_right1).performClick()
        movePage.findViewById<View>(R.id.tv_toolbar_right2).performClick()
        StartHost.idle()
        val move = words.supportFragmentManager.findFragmentByTag("DialogMoveCollectionSubstance") as DialogFragment
        for (id in listOf(R.id.add_collection_btn, R.id.cancel_btn, R.id.sure_btn)) {
            val button = move.requireView().findViewById<TextView>(id)
            assertOnScreen(button)
            assertTrue(button.text.isNotBlank())
        }
    }

    @Test fun aFoldersWordOpensItsPageAmongTheFoldersWordsAndItsMoreIconItsPopup() {
        val fid = DBCollectionApi.addCollectionFid(1, "Travel")!!.fid
        listOf("587800003", "587800002").forEach { DBCollectionApi.addCollectionWord(1, fid, it) }
        val words = openFolder(CollectionWordActivity::class.java, 1, fid)
        waitFor { "学生" in StartHost.screenTexts(words) }
        val list = words.findViewById<RecyclerView>(R.id.content_rv)
        fun row(word: String) = (0 until list.childCount).map(list::getChildAt).single { it.findViewById<TextView>(R.id.word_tv)?.text.toString() == word }
        // A tap on the word, or on its row, opens its page, with the folder's words (as listed) to page through.
        row("学生").findViewById<View>(R.id.word_tv).performClick()
        val page = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(WordPagesActivity::class.java.name, page.component!!.className)
        assertEquals("587800003", page.getParcelableExtra<WordExtraInfo>("extra_data")!!.word_uwid)
        assertEquals(listOf("587800002", "587800003"), WelderexAppResApi.getUwidQueue())
        row("学习").performClick()
        assertEquals("587800002", shadowOf(StartHost.app).nextStartedActivity.getParcelableExtra<WordExtraInfo>("extra_data")!!.word_uwid)
        // The more icon shows and opens the mark / mastered / delete popup; its Mark marks the word in the folder.
        val more = row("学习").findViewById<View>(R.id.word_setting)
        assertOnScreen(more)
        more.performClick()
        val popup = shadowOf(StartHost.app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("Mark", popup.contentView.findViewById<TextView>(R.id.collect_label_tv).text.toString())
        // The popup is inside the window, each row's word shown whole on it.
        StartHost.idle()
        val rows = listOf(R.id.collect_label_tv, R.id.collect_master_tv, R.id.tv_collect_more_delete).map { popup.contentView.findViewById<TextView>(it) }
        for (view in listOf(popup.contentView) + rows) {
            val at = IntArray(2).also(view::getLocationOnScreen)
            assertTrue("${view.width}x${view.height} at ${at.toList()}", view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 &&
                at[0] + view.width <= words.window.decorView.width && at[1] + view.height <= words.window.decorView.height)
        }
        assertTrue(rows.all { it.text.isNotBlank() })
        popup.contentView.findViewById<View>(R.id.collect_label_ll).performClick()
        assertEquals("587800002", DBCollectionApi.findWordLabel(1, fid.toString()))

        // 学生's page, once its word shows, names 学习 (the folder's word before it) above it: a pull down opens 学习,
        // whose page names 学生 below it, and a pull up opens 学生 again.
        val s = AppServer(File("target/server"), 0).also { server = it }
        WelderexRequestDns.getInstance().updateWelderexDnsData(s.dnsConfig().toString(), StartHost.app, false, "")
        val wordPage = StartHost.create(page) as FragmentActivity
        fun shown() = wordPage.supportFragmentManager.fragments.filterIsInstance<WordPageFragment>().firstOrNull { it.isResumed }
        fun pull(dy: Float) = shown()!!.swipeLayout.let { v -> listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 4, MotionEvent.ACTION_MOVE to dy,
            MotionEvent.ACTION_UP to dy).forEach { (action, y) -> v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.width / 2f, v.height / 2f + y, 0)) } }
        waitFor { shown()?.refreshHeader?.contentView?.text.toString() == "学习" }
        pull(300f)
        waitFor { shown()?.loadMoreFooter?.contentView?.text.toString() == "学生" }
        pull(-300f)
        waitFor { shown()?.refreshHeader?.contentView?.text.toString() == "学习" }
    }

    @Test fun reviewingASentenceFolderListsItsSentencesAndFiltersTheMastered() {
        val fid = DBCollectionApi.getDefaultCollectionFid(5)
        DBCollectionApi.addCollectionWord(5, fid, "587800005")
        fun review(filter: Int) = Robolectric.buildActivity(CollectionReviewContentsActivity::class.java,
            Intent(StartHost.app, CollectionReviewContentsActivity::class.java).putExtra("extra_item_id", fid)
                .putExtra("extra_item_name", "Sentences").putExtra("extra_filter", filter)).setup().also { opened += it }.get()
        val all = review(0)
        waitFor { all.adapter?.data.orEmpty().size == 2 }
        assertTrue("Sentences" in StartHost.screenTexts(all))
        // Only the mastered ones: none yet, and the page's bottom bar goes.
        val mastered = review(3)
        waitFor { mastered.findViewById<View>(R.id.bottom_layout).visibility == View.GONE }
        assertTrue(mastered.adapter?.data.orEmpty().isEmpty())
    }

    @Test fun theFoldersMenuOpensTheWordInputPageForTheFolder() {
        val fid = DBCollectionApi.getDefaultCollectionFid(1)
        DBCollectionApi.addCollectionWord(1, fid, "587800006")
        val words = openFolder(CollectionWordActivity::class.java, 1, fid)
        waitFor { "朋友" in StartHost.screenTexts(words) }
        // The manage menu shows each of its actions once, by its word; its Import row opens the input page
        // with the folder's name and id.
        val rows = menuRows(words)
        assertEquals(listOf("Copy", "Delete", "Import", "Move", "QR scan", "Show", "Sort"), rows.map { it.word })
        rows.single { it.word == "Import" }.performClick()
        StartHost.idle()
        val opened = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(WordInputActivity::class.java.name, opened.component!!.className)
        assertEquals(fid, opened.getIntExtra("extra_fid", 0))
        val input = Robolectric.buildActivity(WordInputActivity::class.java, opened).setup().get()
        compose.onNode(hasSetTextAction()).performTextInput("朋友 学习")
        val model = ViewModelProvider(input as ComponentActivity)[WordInputViewModel::class.java]
        assertEquals("Vocabulary", model.categoryName.value)
        assertEquals("朋友 学习", model.inputText.value)
    }

    @Test fun aFolderMadeOnTheDeviceReachesTheServerAndComesBack() {
        val uid = signIn()
        DBCollectionApi.addCollectionFid(1, "Travel")
        assertEquals(1, CollectionRequestApi.syncAllCollectionData(intArrayOf(1), true).state)
        // The server gives the new folder its own id, which the device takes over.
        val fid = DBCollectionApi.getCollectionList(1).single { it.name == "Travel" }.fid
        assertTrue(fid > 0)
        assertTrue(server!!.synced(uid, "scb").getJSONObject(fid.toString()).getString("if_name").endsWith("|Travel"))
        // A fresh device signed in to the same account gets the folder back from the sync.
        WelderexAppDBApi.getDatabase(true)!!.execSQL("delete from table_scb_categoery_new where fid = ?", arrayOf(fid))
        CollectionRequestApi.syncAllCollectionData(intArrayOf(1), true)
        assertEquals("Travel", DBCollectionApi.getCollectionByFid(1, fid)?.name)
    }

    // The reading pages' channel, called as Dart calls it (FlutterChannelsTest covers the rest).
    private val codec = StandardMethodCodec.INSTANCE
    private val dart get() = FlutterEngineCache.getInstance().get("welderex_flutter_engine_id_default")!!.dartExecutor

    private fun call(method: String, args: Any? = null): Any? {
        val reply = AtomicReference<Any?>(NO_REPLY)
        dart.sendFromDart("welderex_reading_plugin", codec.encodeMethodCall(MethodCall(method, args))) { reply.set(it?.let(codec::decodeEnvelope)) }
        val end = System.currentTimeMillis() + 10_000
        while (reply.get() === NO_REPLY && System.currentTimeMillis() < end) StartHost.idle(1)
        return reply.get()
    }

    private fun openBook() = StartHost.create(Intent(StartHost.app, BookReaderFlutterActivity::class.java)
        .putExtra("extra_book_id", "2").putExtra("extra_book_uwid", "100")).also {
            // The reader takes the channel over once it has read its book from the catalog (dictionary 5031).
            waitFor { call("getLessonDtypeId") == "5031" }
        }

    @Test fun bookReaderCollectsAWordIntoTheBooksFolder() {
        signIn()
        openBook()
        assertEquals(true, call("setWordCollectionStatus", mapOf("uwid" to "587800006", "name" to "Sample reader", "isCollected" to true)))
        assertEquals(listOf("587800006"), uwidsIn(1, 55031))
        assertEquals("587800006", call("getScbUwids"))
    }

    @Test fun bookReaderLooksUpAWordAndGatesUnpaidChapters() {
        openBook()
        assertEquals("朋友", JSONObject(call("searchWordByUwid", mapOf("uwid" to "587800006")) as String).getString("word"))
        // A new user holds no grant of the book, so its chapters are locked and the page offers the purchase.
        assertEquals(false, call("hasPermission"))
        dart.sendFromDart("welderex_reading_plugin", codec.encodeMethodCall(MethodCall("openPurchaseWindow", null)), null)
        StartHost.idle()
        assertEquals(ProductPurchaseActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity.component!!.className)
    }

    @Test fun readingTabTogglesAWordInTheReadingFolder() {
        signIn()
        StartHost.create(Intent(StartHost.app, ReadFlutterModuleActivity::class.java))
        assertEquals("1", call("collectionToggleByUwid", mapOf("uwid" to "587800006", "type" to 1)))
        assertEquals(listOf("587800006"), uwidsIn(1, 58207))
        assertEquals(1, JSONObject(call("queryCollectionStatus", mapOf("uwids" to "[\"587800006\"]")) as String).getInt("587800006"))
        assertEquals("0", call("collectionToggleByUwid", mapOf("uwid" to "587800006", "type" to 1)))
        assertFalse(DBCollectionApi.isWordInCollection("587800006"))
    }

    private companion object {
        val NO_REPLY = Any()
    }
}
