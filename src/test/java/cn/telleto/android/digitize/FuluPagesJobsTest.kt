package cn.telleto.android.digitize

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.telleto.android.digitize.module.fulu.ui.FuluChnVocabularyActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluContentPageWebFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.oxford.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.module.sceneimage.ui.AppendixWebActivity
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.repo.web.js.appendixOpenCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The appendix pages, the appendix content page and the Chinese vocabulary list, from the shipped pages and data. */
@RunWith(RobolectricTestRunner::class)
class FuluPagesJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    private fun idleUntil(done: () -> Boolean) {
        repeat(60) { if (done()) return; StartHost.idle(1); Thread.sleep(200) }
        assertTrue(done())
    }

    /** The content page [intent] opens, once its page has been loaded and it has asked for its data as the page does. */
    private fun contentPage(intent: Intent): FuluContentPageWebFragment {
        val activity = StartHost.create(intent) as FuluContentWebActivity
        idleUntil { activity.pageFragment?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
        return activity.pageFragment!!.also { it.jsInterface!!.getPageData("""{"data":{"currentid":"${it.wordUwid}"}}""") }
    }

    @Test fun anAppendixLinkOpensItsPage() {
        // The word page bridge's appendix opener (nothing calls it yet): appendix page 1 at the word "go".
        val host = StartHost.create(Intent().setClassName(StartHost.app, DiscriminationWebActivity::class.java.name)) as DiscriminationWebActivity
        appendixOpenCoroutine(WordPageJsInterface(null, host), "1", "go")
        val page = StartHost.create(shadowOf(StartHost.app).nextStartedActivity) as AppendixWebActivity
        StartHost.idle()
        assertEquals("https://localhost/fulu/html/page1.html?aim=go", shadowOf(page.webView).lastLoadedUrl)
        assertTrue(page.onRequest("https://localhost/fulu/html/page1.html?aim=go")!!.reader().readText().contains("go went gone"))
    }

    @Test fun aDiscriminationSuggestionOpensItsContentPage() {
        // What a discrimination suggestion of the search starts (SuggestSearchCoroutine): its uwid as a discrimination page.
        val page = contentPage(Intent().setClassName(StartHost.app, FuluContentWebActivity::class.java.name)
            .putExtra("extra_word_uwid", "587820001").putExtra("extra_page_type", 811).putExtra("extra_page_title", "Discrimination"))
        // The module of discrimination pages (107) ships with the home's modules.
        assertEquals("app_41_Word discrimination", (page.activity as FuluContentWebActivity).labelKey)
        assertEquals("https://localhost/lanmu/bx/word.html", shadowOf(page.webView).lastLoadedUrl)
        assertTrue(page.onRequest("https://localhost/lanmu/bx/word.html")!!.reader().readText().contains("onGetPageDataSuccess"))
        // The entry's head is handed to the page.
        idleUntil { shadowOf(page.webView).lastEvaluatedJavascript?.contains("affect") == true }
        assertEquals("""javascript:onGetPageDataSuccess({"headline":"affect / effect"})""", shadowOf(page.webView).lastEvaluatedJavascript)
    }

    @Test fun aWordPagesAppendixLinkOpensTheAppendixPageOfItsType() {
        // A word page's grammar appendix link (tellNative "yfjj_fulu"): page type 819 loads the appendix page and its contents.
        val host = StartHost.create(Intent().setClassName(StartHost.app, DiscriminationWebActivity::class.java.name)) as DiscriminationWebActivity
        WordPageJsInterface(null, host).tellNative("""{"type":"yfjj_fulu","uwid":"259"}""")
        val page = contentPage(shadowOf(StartHost.app).nextStartedActivity)
        assertEquals("https://localhost/lanmu/yfjj/fulu.html", shadowOf(page.webView).lastLoadedUrl)
        assertTrue(page.onRequest("https://localhost/lanmu/yfjj/fulu.html")!!.reader().readText().contains("onGetPageDataSuccess"))
        idleUntil { shadowOf(page.webView).lastEvaluatedJavascript?.contains("Word appendix") == true }
    }

    @Test fun theChineseVocabularyListsItsBooks() {
        // What the special column's Chinese vocabulary module (254) starts.
        StartHost.create(Intent().setClassName(StartHost.app, FuluChnVocabularyActivity::class.java.name))
        idleUntil { compose.onAllNodesWithText("School vocabulary").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("School vocabulary").performClick()
        val started = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(FuluStudyActivity::class.java.name, started.component!!.className)
        assertEquals("254_1", started.getStringExtra("extra_fulu_key"))
        assertEquals("254", started.getStringExtra("extra_fulu_dtype"))
    }
}
