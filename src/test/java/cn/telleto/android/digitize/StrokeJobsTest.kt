package cn.telleto.android.digitize

import android.content.Intent
import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 5 job 7: a character's stroke order, in the stroke dialog and on the stroke page. */
@RunWith(RobolectricTestRunner::class)
class StrokeJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    private fun home() = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName)) as FragmentActivity

    private fun idleUntil(done: () -> Boolean) {
        repeat(60) { if (done()) return; StartHost.idle(1); Thread.sleep(200) }
    }

    @Test fun aWordsStrokeDialogPlaysTheStrokesOfItsCharacter() {
        val dialog = DialogBihuaWebShow().apply { arguments = bundleOf("extra_bihua_uwid" to "587800001") }
        dialog.showNow(home().supportFragmentManager, "bihua")
        val web = { dialog.webView?.let { shadowOf(it) } }
        idleUntil { web()?.lastLoadedUrl != null }
        // The page opens once the word's characters were read with their strokes from the shipped stroke data.
        assertEquals("https://localhost/lanmu/bihua/word.html", web()!!.lastLoadedUrl)
        val chars = dialog.requireView().findViewById<RecyclerView>(R.id.rv_bihua_texts)
        assertEquals("学", chars.getChildAt(0).findViewById<TextView>(R.id.tv_dictation_chinese_text).text)
        // Once the page has loaded, the character's strokes are handed to it and played.
        dialog.onPageFinished(web()!!.lastLoadedUrl)
        assertTrue(web()!!.lastEvaluatedJavascript.startsWith("javascript:brigeGetData("))
        assertTrue(web()!!.lastEvaluatedJavascript.contains("M150 60 L190 120"))
        // The loading view gives way to the page.
        val loading = dialog.requireView().findViewById<View>(R.id.sv_loading)
        idleUntil { loading.visibility == View.GONE }
        assertEquals(View.GONE, loading.visibility)
        dialog.requireView().findViewById<View>(R.id.fab_close).performClick()
        StartHost.idle(1)
        assertFalse(dialog.isAdded)
    }

    @Test fun aKeyWithoutStrokeDataClosesTheDialogWithAHint() {
        val dialog = DialogBihuaWebShow().apply { arguments = bundleOf("extra_bihua_key" to "abc") }
        dialog.showNow(home().supportFragmentManager, "bihua")
        idleUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertEquals(StartHost.app.getString(R.string.svg_empty_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test fun aCharactersStrokePageDrawsItsStrokesStepByStep() {
        val page = StartHost.create(Intent(StartHost.app, AppStrokeShowHighApiActivity::class.java)
            .putExtra(AppStrokeShowActivity.EXTRA_PARAM_TEXT, "学").putExtra(AppStrokeShowActivity.EXTRA_PARAM_FLAG, 1))
            as AppStrokeShowHighApiActivity
        val steps = page.mBinding.strokeStepRecycler
        idleUntil { (steps.adapter?.itemCount ?: 0) > 0 }
        // The character is read from the shipped stroke data: one step a stroke, in writing order.
        assertTrue(StartHost.screenTexts(page).containsAll(listOf("学", "1")))
        assertEquals(8, steps.adapter!!.itemCount)
        val view = page.mBinding.strokeAnimView
        idleUntil { view.strokeId >= 8 }
        assertEquals(8, view.strokeId)
        // A step replays the character from that stroke.
        steps.getChildAt(2).performClick()
        assertEquals(2, view.strokeId)
        page.mBinding.backButton.performClick()
        assertTrue(page.isFinishing)
    }
}
