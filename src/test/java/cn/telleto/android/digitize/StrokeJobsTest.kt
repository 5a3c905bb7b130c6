/*
 * Covers stroke order in three places: the stroke dialog's web page, the word page's script
 * bridge, and the native stroke page. The dialog and word-page tests cannot rely on a real page
 * load, so they read the shadow WebView's last loaded URL and last evaluated script and call the
 * page callbacks themselves. Waits go through idleUntil, which idles and sleeps until a condition
 * holds or it runs out of tries. Only the word-page test starts an AppServer; releaseApplication
 * stops it when one was started and always releases the application.
 */
package cn.telleto.android.digitize

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.widgets.dialog.DialogBihuaWebShow
import com.welderex.ciku.ui.AppStrokeShowActivity
import com.welderex.ciku.ui.AppStrokeShowHighApiActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import com.welderex.request.api.WelderexRequestDns
import com.welderex.web.js.WelderexBaseInterface
import org.json.JSONObject
import server.AppServer
import java.io.File

/** A character's stroke order, in the stroke dialog and on the stroke page. */
@RunWith(RobolectricTestRunner::class)
class StrokeJobsTest {
    /**
     * Each test starts with the policy already agreed, so home and the other pages open directly.
     */
    @Before fun agree() { StartHost.agreeToPolicy() }

    /**
     * Null unless a test starts a server; only theWordPageAsksTheServerForACharactersStrokes does.
     */
    private var server: AppServer? = null

    @After fun releaseApplication() {
        // The safe call skips tests that never started a server.
        server?.stop()
        StartHost.release()
    }

    /**
     * Home serves as the FragmentActivity whose fragment manager shows the dialogs.
     */
    private fun home() = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName)) as FragmentActivity

    /**
     * Up to 60 rounds of checking, idling once and sleeping 200 ms, so about 12 s at most. It
     * returns quietly on timeout, and the assertions that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(60) { if (done()) return; StartHost.idle(1); Thread.sleep(200) }
    }

    @Test fun aWordsStrokeDialogPlaysTheStrokesOfItsCharacter() {
        // The dialog is given a word's uwid and reads that word's characters itself.
        val dialog = DialogBihuaWebShow().apply { arguments = bundleOf("extra_bihua_uwid" to "587800001") }
        dialog.showNow(home().supportFragmentManager, "bihua")
        // Reads the dialog's WebView anew on each call, since it may not exist until the dialog
        // has built its view.
        val web = { dialog.webView?.let { shadowOf(it) } }
        idleUntil { web()?.lastLoadedUrl != null }
        // The page opens once the word's characters were read with their strokes from the shipped stroke data.
        assertEquals("https://localhost/lanmu/bihua/word.html", web()!!.lastLoadedUrl)
        val chars = dialog.requireView().findViewById<RecyclerView>(R.id.rv_bihua_texts)
        assertEquals("学", chars.getChildAt(0).findViewById<TextView>(R.id.tv_dictation_chinese_text).text)
        // Once the page has loaded, the character's strokes are handed to it and played.
        dialog.onPageFinished(web()!!.lastLoadedUrl)
        assertTrue(web()!!.lastEvaluatedJavascript.startsWith("javascript:brigeGetData("))
        // The script carries path data from the shipped stroke data, so the first character's
        // strokes were passed in.
        assertTrue(web()!!.lastEvaluatedJavascript.contains("M150 60 L190 120"))
        // The loading view gives way to the page.
        val loading = dialog.requireView().findViewById<View>(R.id.sv_loading)
        idleUntil { loading.visibility == View.GONE }
        assertEquals(View.GONE, loading.visibility)
        // The close control shows its icon.
        assertNotNull(dialog.requireView().findViewById<ImageView>(R.id.fab_close).drawable)
        dialog.requireView().findViewById<View>(R.id.fab_close).performClick()
        StartHost.idle(1)
        // Closing removes the dialog from its fragment manager after one idle.
        assertFalse(dialog.isAdded)
    }

    @Test fun theWordPageAsksTheServerForACharactersStrokes() {
        // The word page's stroke request goes to the local server, so its DNS answer is put into
        // the host table first.
        server = AppServer(File("target/server"), 0).also {
            WelderexRequestDns.getInstance().updateWelderexDnsData(it.dnsConfig().toString(), StartHost.app, false, "")
        }
        val page = StartHost.create(Intent(StartHost.app, WordPagesActivity::class.java).putExtra("extra_data", WordExtraInfo("587800001"))) as FragmentActivity
        // Of the pager's word fragments, takes the one that is visible.
        val word = { page.supportFragmentManager.fragments.filterIsInstance<WordPageFragment>().firstOrNull { it.isVisible } }
        idleUntil { word()?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = shadowOf(word()!!.webView!!)
        // The script bridge is the object the page registered under the shared interface name;
        // calling it directly stands in for the page's script.
        val script = web.getJavascriptInterface(WelderexBaseInterface.JS_INTERFACE_NAME) as WordPageJsInterface
        // The page's script asks for a character's strokes (on the bridge's thread) and gets them in its callback.
        fun strokes(key: String): JSONObject {
            // The call runs on its own thread and is joined, as a bridge call arrives off the main
            // thread; the idle that follows runs the callback it posts to the main thread.
            Thread { script.getSvg("""{"data":{"key":"$key"},"successCallback":"showSvg"}""") }.apply { start(); join() }
            StartHost.idle(1)
            // The answer arrives as javascript:showSvg(...); stripping that wrapper leaves the
            // JSON object.
            return JSONObject(web.lastEvaluatedJavascript.removePrefix("javascript:showSvg(").removeSuffix(")"))
        }
        assertTrue(strokes("学").getString("svgText").contains("M150 60 L190 120"))
        // The shipped stroke data holds none of 朋.
        assertFalse(strokes("朋").has("svgText"))
    }

    /**
     * A key with no stroke data makes the dialog remove itself and show a hint toast.
     */
    @Test fun aKeyWithoutStrokeDataClosesTheDialogWithAHint() {
        val dialog = DialogBihuaWebShow().apply { arguments = bundleOf("extra_bihua_key" to "abc") }
        dialog.showNow(home().supportFragmentManager, "bihua")
        idleUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertEquals(StartHost.app.getString(R.string.svg_empty_hint), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The native stroke page for one character, with flag 1.
     */
    @Test fun aCharactersStrokePageDrawsItsStrokesStepByStep() {
        val page = StartHost.create(Intent(StartHost.app, AppStrokeShowHighApiActivity::class.java)
            .putExtra(AppStrokeShowActivity.EXTRA_PARAM_TEXT, "学").putExtra(AppStrokeShowActivity.EXTRA_PARAM_FLAG, 1))
            as AppStrokeShowHighApiActivity
        val steps = page.mBinding.strokeStepRecycler
        idleUntil { (steps.adapter?.itemCount ?: 0) > 0 }
        // The character is read from the shipped stroke data: one step a stroke, in writing order.
        assertTrue(StartHost.screenTexts(page).containsAll(listOf("学", "1")))
        // Eight stroke steps for the character, one per stroke.
        assertEquals(8, steps.adapter!!.itemCount)
        val view = page.mBinding.strokeAnimView
        // The animation counts up through the strokes; after all of them its strokeId is 8.
        idleUntil { view.strokeId >= 8 }
        assertEquals(8, view.strokeId)
        // A step replays the character from that stroke.
        steps.getChildAt(2).performClick()
        assertEquals(2, view.strokeId)
        page.mBinding.backButton.performClick()
        assertTrue(page.isFinishing)
    }
}
