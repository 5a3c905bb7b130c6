/*
 * Checks that the scene-image list, its search, the word page it opens and the index category page
 * show the expected data. Each test opens activities through StartHost with an explicit class
 * name. It then polls the main looper with idleUntil until asynchronously loaded text, images or
 * view-model values appear, and asserts visibility with onScreen. Only the first test starts an
 * AppServer, which the teardown stops before releasing the application.
 */
package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5Activity
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5CategorysFragment
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.request.api.WelderexRequestDns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.io.File

/** The dictionary data the screens read: scene image words and the word index categories. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    /**
     * Stays null unless a test starts a server, so the teardown's safe call does nothing for the
     * other tests.
     */
    private var server: AppServer? = null

    @After fun releaseApplication() {
        server?.stop()
        StartHost.release()
    }

    /** Shown whole inside its window, with a size. */
    private fun onScreen(v: View) = assertTrue("${v.id} ${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0 &&
        Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height })

    /**
     * Sets the class name on the passed intent itself, so extras put on it by the caller, such as
     * extra_type, reach the activity.
     */
    private fun open(cls: Class<out Activity>, intent: Intent = Intent()): Activity =
        StartHost.create(intent.setClassName(StartHost.app, cls.name))

    /**
     * Tries at most 100 rounds of one looper step plus 50 ms sleep, about five seconds, and
     * returns silently when time runs out; callers that need the condition assert it afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(50) }
    }

    @Test fun sceneImagePageListsTheWordsWithImagesAndFindsOneByItsMeaning() {
        // The word page's picture later in this test is expected to come from this server, whose
        // DNS data is handed to the request layer before the activity opens.
        server = AppServer(File("target/server"), 0).also { WelderexRequestDns.getInstance().updateWelderexDnsData(it.dnsConfig().toString(), StartHost.app, false, "") }
        val activity = open(SceneImageActivity::class.java)
        idleUntil { "学生" in StartHost.screenTexts(activity) }
        // The message is the whole list of screen texts, so a failure shows what was on screen
        // instead.
        assertTrue(StartHost.screenTexts(activity).toString(), "学生" in StartHost.screenTexts(activity))
        // The search icon opens the search bar; a meaning no word has lists none, and one typed after it lists the word that has it.
        activity.findViewById<View>(R.id.iv_toolbar_right1).performClick()
        val input = activity.findViewById<EditText>(R.id.tv_search_content)
        input.setText("teacher")
        // Waiting for the word to disappear first stops the next wait from passing on the list
        // left over from the initial load.
        idleUntil { "学生" !in StartHost.screenTexts(activity) }
        input.setText("student")
        idleUntil { "学生" in StartHost.screenTexts(activity) }
        val shown = StartHost.screenTexts(activity)
        assertTrue(shown.toString(), "学生" in shown && "student; pupil" in shown)
        // The user taps the word's row: its page shows the scene picture the server serves.
        val row = activity.findViewById<RecyclerView>(R.id.recycle_view).getChildAt(0)
        onScreen(row)
        row.performClick()
        // awaitStarted yields the intent the row click started; the !! fails the test if none was
        // started.
        val page = StartHost.create(StartHost.awaitStarted()!!)
        val picture = page.findViewById<ImageView>(R.id.image_content)
        // Waits until the image has a drawable and a laid-out height, then runs the remaining
        // queued work before checking its visible rect.
        idleUntil { picture.drawable != null && picture.height > 0 }
        StartHost.idle()
        onScreen(picture)
        // A null latest toast also passes, since null differs from the failure string.
        assertTrue(ShadowToast.getTextOfLatestToast() != page.getString(R.string.image_load_fail) && !page.findViewById<View>(R.id.tv_reload).isShown)
        // Its close control closes the page.
        val close = page.findViewById<View>(R.id.iv_close)
        onScreen(close)
        close.performClick()
        assertTrue(page.isFinishing)
    }

    @Test fun sceneListBackControlsShowAndCloseTheList() {
        val list = open(SceneImageActivity::class.java)
        onScreen(list.findViewById(R.id.iv_back))
        list.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(list.isFinishing)
        // In the search bar the search icon opens, its own back control closes the list too.
        val searching = open(SceneImageActivity::class.java)
        searching.findViewById<View>(R.id.iv_toolbar_right1).performClick()
        // Lets the search bar lay out, so back_btn has a size when onScreen checks it.
        StartHost.idle()
        onScreen(searching.findViewById(R.id.back_btn))
        searching.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(searching.isFinishing)
    }

    @Test fun indexCategoryPageListsItsCategories() {
        // The cast gives access to supportFragmentManager; extra_type "lw00" is the single tag
        // name the final assert expects.
        val activity = open(WordIndexV5Activity::class.java, Intent().putExtra("extra_type", "lw00")) as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.index_fragment_host) as NavHostFragment
        // The idle after this lets the navigation transaction commit before
        // primaryNavigationFragment is read.
        host.navController.navigate(R.id.action_to_category_fragment)
        StartHost.idle()
        val categories = host.childFragmentManager.primaryNavigationFragment as WordIndexV5CategorysFragment
        // tagNames is filled later than the navigation, so the test waits for a non-null value.
        idleUntil { categories.viewModel.tagNames.value != null }
        assertEquals(listOf("lw00"), categories.viewModel.tagNames.value)
    }
}
