package cn.telleto.android.digitize

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5Activity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.ocr.PhotoEditorActivity
import com.welderex.request.api.WelderexRequestDns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import welderex.hub.ConsumableValue
import java.io.File

/** The 8221 home's search pad and left tabs, the word index's toolbar and the floating search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PadJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private var server: AppServer? = null

    @After fun releaseApplication() { server?.stop(); StartHost.release() }

    /** [view] is shown whole inside the window, with a size above zero. */
    private fun onScreen(view: View) {
        val seen = Rect()
        assertTrue("${if (view.id > 0) view.resources.getResourceEntryName(view.id) else view} ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0 &&
            view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
    }

    /** From the start through the guide to the home, the app's server at hand; returns the search pad's pane. */
    private fun pad(): View {
        val guide = StartHost.agreeToPolicy()
        server = AppServer(File("target/server"), 0).also { WelderexRequestDns.getInstance().updateWelderexDnsData(it.dnsConfig().toString(), StartHost.app, false, "") }
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        return StartHost.create(StartHost.awaitStarted()!!).findViewById(R.id.fragment_pad_left)
    }

    /** The pad's input tab bar (keyboard, handwriting, photo, fuzzy). */
    private fun inputTabs(pad: View) = (pad.findViewById<ViewGroup>(R.id.keyboard_content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup

    @Test fun thePadsFuzzyTabTypesWildcardsAndItsPhotoTabOpensTheCameraLookUp() {
        val pad = pad()
        val input = pad.findViewById<EditText>(R.id.search_view)
        inputTabs(pad).getChildAt(3).performClick()
        val star = (0 until 2).map { ((inputTabs(pad).parent as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(it) as TextView }.single { it.text == "*" }
        assertTrue(star.isShown)
        input.setText("ap")
        StartHost.idle()
        input.setSelection(2)
        star.performClick()
        assertEquals("ap*", input.text.toString())
        inputTabs(pad).getChildAt(2).performClick()
        assertEquals(PhotoEditorActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity.component?.className)
    }

    @Test fun afterATranslationTheEditControlBringsBackTheInputTabsAndDeletingClearsTheSentencesControls() {
        val pad = pad()
        val input = pad.findViewById<EditText>(R.id.search_view)
        input.setText("老师和学生")
        StartHost.idle()
        listOf(R.id.iv_translation_ai, R.id.iv_tab_voice, R.id.tv_sentence_count_indicator).forEach { onScreen(pad.findViewById(it)) }
        pad.findViewById<View>(R.id.btn_show_translation).performClick()
        StartHost.await { pad.findViewById<View?>(R.id.tv_translate_result)?.isShown == true }
        assertFalse(inputTabs(pad).isShown)
        pad.findViewById<View>(R.id.iv_input_sentence_edit).performClick()
        StartHost.idle()
        onScreen(inputTabs(pad))
        pad.findViewById<View>(R.id.iv_input_sentence_del).performClick()
        StartHost.idle()
        listOf(R.id.btn_show_translation, R.id.iv_input_sentence_del, R.id.tv_sentence_count_indicator).forEach { assertFalse(pad.findViewById<View>(it).isShown) }
        // A single word brings up its own delete control.
        input.setText("学")
        StartHost.idle()
        onScreen(pad.findViewById(R.id.iv_input_del))
    }

    @Test fun theTranslationShowsItsResultWithoutASpinner() {
        val pad = pad()
        pad.findViewById<EditText>(R.id.search_view).setText("老师和学生")
        StartHost.idle()
        pad.findViewById<View>(R.id.btn_show_translation).performClick()
        val result = { pad.findViewById<View?>(R.id.tv_translate_result) }
        StartHost.await { result()?.isShown == true }
        val page = generateSequence(result()!!.parent as View) { it.parent as? View }.first { it.findViewById<View?>(R.id.iv_sentence_copy) != null && it.findViewById<View?>(R.id.content_tts_loading) != null }
        onScreen(page.findViewById(R.id.iv_sentence_tts))
        assertFalse(page.findViewById<View>(R.id.content_tts_loading).isShown)
    }

    @Test fun aWordSentToThePadOpensThatWordWithItsEntryBroughtForward() {
        pad()
        val events = BaseApplication.instance.eventViewModel
        // A word picked outside the pad, then a suggestion inside a word's page: 学 with its entry 学习.
        for (event in listOf(events.wordOutSearchBundle, events.wordInpageSearchBundle)) {
            event.value = ConsumableValue(bundleOf("extra_uwid" to "587800001", "auto_uwid" to "587800002"))
            StartHost.idle()
            val info = shadowOf(StartHost.app).nextStartedActivity.getParcelableExtra<WordExtraInfo>("extra_data")!!
            assertEquals("587800001 587800002", "${info.word_uwid} ${info.auto_uwid}")
        }
    }

    @Test fun thePadsLeftTabsOpenItsIndexPages() {
        val pad = pad()
        val tabs = pad.findViewById<ViewGroup>(R.id.tab_main_left)
        onScreen(tabs)
        assertEquals(3, tabs.childCount)
        tabs.getChildAt(2).performClick()
        StartHost.idle()
        val pager = pad.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_main_left)
        assertEquals(2, pager.currentItem)
        val page = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        // Its book panel and the cover over its word list start hidden, so the list takes the taps.
        val panel = page.findViewById<View>(R.id.fl_unit_drop_panel)
        val cover = page.findViewById<View>(R.id.view_layout_cover)
        assertFalse(panel.isShown || cover.isShown)
        // Its book button shows its word and opens the book panel with the book list.
        val book = page.findViewById<TextView>(R.id.btn_book_change)
        onScreen(book)
        assertEquals(page.context.getString(R.string.book_select_title), book.text.toString())
        book.performClick()
        StartHost.idle()
        onScreen(page.findViewById<ViewGroup>(R.id.rv_drop_mainlist).getChildAt(1).findViewById(R.id.tv_book_title))
        // The panel's filter toggle shows and hides the named filter chips.
        val toggle = page.findViewById<View>(R.id.ll_index_selection_toggle)
        onScreen(toggle)
        toggle.performClick()
        StartHost.idle()
        onScreen(page.findViewById(R.id.ll_index_selection_content))
        assertEquals(listOf("All", "Mastered", "Not mastered"), listOf(R.id.chip_index_filter_all, R.id.chip_index_filter_master, R.id.chip_index_filter_undone).map { page.findViewById<TextView>(it).text.toString() })
        toggle.performClick()
        assertFalse(page.findViewById<View>(R.id.ll_index_selection_content).isShown)
        // A tap on the cover closes the panel.
        cover.performClick()
        assertFalse(panel.isShown || cover.isShown)
        // On the Study tab the panel starts hidden too, and the title opens it with the filter chips.
        tabs.getChildAt(1).performClick()
        StartHost.idle()
        val study = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        assertFalse(study.findViewById<View>(R.id.fl_unit_drop_panel).isShown)
        study.findViewById<View>(R.id.tv_index_title).performClick()
        StartHost.idle()
        onScreen(study.findViewById(R.id.chip_index_filter_all))
    }

    /** The pad's textbook index page (its third left tab). */
    private fun textbookIndex(pad: View): View {
        pad.findViewById<ViewGroup>(R.id.tab_main_left).getChildAt(2).performClick()
        StartHost.idle()
        return (pad.findViewById<ViewGroup>(R.id.vp_main_left).getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
    }

    /** Taps row [row] of the selection dialog shown over [pad]; returns the dialog's rows as they were. */
    private fun pickInDialog(pad: View, row: Int): List<String> {
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val dialog = fragments((pad.context as androidx.fragment.app.FragmentActivity).supportFragmentManager)
            .filterIsInstance<cn.telleto.android.digitize.widgets.dialog.DialogCommonSelectionList>().last { it.isAdded }
        val rows = dialog.requireDialog().findViewById<ViewGroup>(R.id.rv_common_select_list)
        val texts = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_select_title).text.toString() }
        rows.getChildAt(row).performClick()
        StartHost.idle(3)
        return texts
    }

    /** The unit head rows the index page's list shows: each unit's name and its word count. */
    private fun shownUnits(page: View): List<String> {
        val list = page.findViewById<ViewGroup>(R.id.fl_pager_root).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_view)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).takeIf { row -> row.isShown }?.findViewById<TextView?>(R.id.tv_hot_word_header)?.let { h ->
            h.text.toString() + " " + list.getChildAt(it).findViewById<TextView>(R.id.tv_hot_word_number).text } }
    }

    @Test fun theWholeTextbookPickedOnThePadsIndexPageListsItsWords() {
        val page = textbookIndex(pad())
        // The word list has its room from the start; the book button opens the book panel over it.
        onScreen(page.findViewById<ViewGroup>(R.id.fl_pager_root).findViewById(R.id.recycle_view))
        page.findViewById<View>(R.id.btn_book_change).performClick()
        StartHost.idle()
        page.findViewById<ViewGroup>(R.id.rv_drop_mainlist).getChildAt(1).performClick()
        StartHost.idle()
        // The book's versions dialog: All first; the pick closes the panel.
        pickInDialog(page, 0)
        assertFalse(page.findViewById<View>(R.id.fl_unit_drop_panel).isShown)
        // The book's unit heads the list, with its words.
        val unit = { page.findViewById<View>(R.id.fl_pager_root).findViewById<TextView?>(R.id.tv_hot_word_header) }
        StartHost.await { unit() != null }
        assertEquals("第一单元", unit()?.text?.toString())
        onScreen(unit()!!)
        // Its first word shows whole under the head, and a tap there reaches it and opens its page.
        val words = page.findViewById<ViewGroup>(R.id.fl_pager_root).findViewById<ViewGroup>(R.id.recycle_view)
        val first = (0 until words.childCount).map { words.getChildAt(it) }.first { row -> row.findViewById<TextView?>(R.id.tv_hot_word_header) == null }
        onScreen(first)
        val at = Rect().also { first.getGlobalVisibleRect(it) }
        val t = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { page.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, it, at.exactCenterX(), at.exactCenterY(), 0)) }
        StartHost.idle()
        assertEquals(WordPagesActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity?.component?.className)
    }

    @Test fun theTextbooksVersionsDialogNamesItsVersionsAndEachListsItsWords() {
        val page = textbookIndex(pad())
        page.findViewById<View>(R.id.btn_book_change).performClick()
        StartHost.idle()
        page.findViewById<ViewGroup>(R.id.rv_drop_mainlist).getChildAt(1).performClick()
        StartHost.idle()
        assertEquals(listOf("All", "语文 一年级上册", "语文 一年级上册 第二版"), pickInDialog(page, 2))
        val title = page.findViewById<TextView>(R.id.tv_index_title)
        assertEquals("语文 一年级上册->语文 一年级上册 第二版", title.text.toString())
        val units4 = listOf("第一单元 " + page.context.getString(R.string.index_head_count, 4))
        StartHost.await { shownUnits(page) == units4 }
        assertEquals(units4, shownUnits(page))
        // The title opens the panel again, and its showing title the dialog: the first version lists its own words.
        title.performClick()
        StartHost.idle()
        page.findViewById<View>(R.id.tv_index_showing_title).performClick()
        StartHost.idle()
        pickInDialog(page, 1)
        assertEquals("语文 一年级上册->语文 一年级上册", title.text.toString())
        val units8 = listOf("第一单元 " + page.context.getString(R.string.index_head_count, 8))
        StartHost.await { shownUnits(page) == units8 }
        assertEquals(units8, shownUnits(page))
    }

    @Test fun theWordIndexTitleStandsClearOfItsToolbarButtons() {
        StartHost.agreeToPolicy()
        val index = StartHost.create(Intent(StartHost.app, WordIndexV5Activity::class.java).putExtra("extra_type", "lw00"))
        val title = index.findViewById<TextView>(R.id.tv_toolbar_title)
        val buttons = listOf(R.id.tv_toolbar_right1, R.id.tv_toolbar_right2).map { index.findViewById<TextView>(it) }
        (buttons + title).forEach(::onScreen)
        val at = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
        // The title's text, where it is drawn, meets neither button.
        val drawn = at(title).let { r -> val w = title.layout.getLineWidth(0).toInt(); val left = r.left + (title.width - w) / 2; Rect(left, r.top, left + w, r.bottom) }
        buttons.forEach { assertFalse("${title.text} ${drawn} ${it.text} ${at(it)}", Rect.intersects(drawn, at(it))) }
    }

    @Test fun aWordChosenInTheFloatingSearchOpensItsPage() {
        StartHost.agreeToPolicy()
        // What the search ball over a page opens.
        val search = StartHost.create(Intent(StartHost.app, FloatingSearchActivity::class.java).putExtra("extra_key_page_mode", 49))
        search.findViewById<EditText>(R.id.hub_floating_search_edit_text).setText("你")
        val word = { compose.onAllNodesWithText("你好").fetchSemanticsNodes().isNotEmpty() }
        StartHost.await(word)
        compose.onAllNodesWithText("你好")[0].performClick()
        StartHost.idle()
        assertEquals(WordPagesActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity?.component?.className)
        // The search key opens the first word.
        search.findViewById<EditText>(R.id.hub_floating_search_edit_text).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartHost.idle()
        assertEquals(WordPagesActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity?.component?.className)
    }
}
