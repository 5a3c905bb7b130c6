/*
 * Tests of the appendix pages, run under Robolectric. Each test first accepts the policy through
 * StartHost as a new user, then opens a page directly by its class and runs the main looper until
 * the expected text appears. It then checks the list's adapter, the texts on screen or the
 * activity the page started. After each test, StartHost.release clears the opened screens' view
 * models and resets the app's statics, so the next test starts afresh.
 */
package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.module.dict.ui.FuluCkxxListFragment
import cn.telleto.android.digitize.module.dict.ui.FuluWordsListFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluCkxxActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationListActivity
import cn.telleto.android.digitize.module.oxford.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The appendix pages: the look-up reference lists, an appendix module's word lists and a word discrimination page. */
@RunWith(RobolectricTestRunner::class)
class AppendixJobsTest {
    /**
     * The intent of the page started after the policy is returned by agreeToPolicy but not opened
     * here.
     */
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /**
     * The component is set on the caller's intent itself, so any extras it carries reach the page;
     * StartHost.create also runs the looper for 2 seconds.
     */
    private fun open(cls: Class<out Activity>, intent: Intent = Intent()): Activity =
        StartHost.create(intent.setClassName(StartHost.app, cls.name))

    /**
     * Up to 60 rounds of 1 second of looper time plus 200 ms of real sleep each. If done never
     * holds it returns quietly, and the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(60) { if (done()) return; StartHost.idle(1); Thread.sleep(200) }
    }

    /**
     * Depth-first in child order, matching the whole text only. Unlike StartHost.screenTexts, it
     * also finds views that are not shown.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test fun referenceListShowsTheWordsOfItsCategories() {
        // What the home's look-up reference button starts (no dtype: both school levels).
        val activity = open(FuluCkxxActivity::class.java) as FragmentActivity
        idleUntil { "good" in StartHost.screenTexts(activity) }
        val list = activity.supportFragmentManager.fragments.single() as FuluCkxxListFragment
        // Rows are category letters followed by their words: word ?: name takes the word, or the
        // category's name when there is no word, so "B" comes before "bad".
        assertEquals(listOf("B", "bad", "G", "good"), list.getAdapter().items!!.map { (it as cn.telleto.android.digitize.pojo.FuluCkxxInfo).run { word ?: name } })
        val texts = StartHost.screenTexts(activity)
        assertTrue(listOf("B", "bad", "G", "good").all { it in texts } && texts.any { "worse worst" in it })
    }

    @Test fun aDiscriminationFromTheListOpensItsPage() {
        val activity = open(DiscriminationListActivity::class.java)
        idleUntil { "affect / effect" in StartHost.screenTexts(activity) }
        var item = find(activity.window.decorView, "affect / effect")!!
        // Climbs from the matched text to the list's row, so the click goes to the row itself. A
        // text outside any RecyclerView fails with a cast error at the root.
        while (item.parent !is androidx.recyclerview.widget.RecyclerView) item = item.parent as View
        item.performClick()
        val started = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(DiscriminationWebActivity::class.java.name, started.component!!.className)
        val page = StartHost.create(started) as DiscriminationWebActivity
        StartHost.idle()
        val web = page.findViewById<ViewGroup>(R.id.webview_content).getChildAt(0) as android.webkit.WebView
        assertEquals("https://localhost/bianxi/bianxi.html", shadowOf(web).lastLoadedUrl)
        assertEquals("affectUsage", page.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        assertTrue(page.onRequest("https://localhost/bianxi/bianxi.html")!!.reader().readText().contains("function brigeGetData"))
    }

    @Test fun anAppendixModuleListsItsSectionsWords() {
        // What a home column's appendix module starts: the module's key under extra_fulu_key.
        val activity = open(FuluStudyActivity::class.java, Intent().putExtra("extra_fulu_key", "259")) as FragmentActivity
        idleUntil { "学习" in StartHost.screenTexts(activity) }
        val page = activity.supportFragmentManager.fragments.single() as FuluWordsListFragment
        assertEquals("259", page.bundleKey)
        assertTrue(listOf("School words", "学", "学习").all { it in StartHost.screenTexts(activity) })
    }
}
