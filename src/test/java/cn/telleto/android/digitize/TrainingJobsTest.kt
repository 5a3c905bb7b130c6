/*
 * Robolectric tests that open the listening shelf, book detail, result share, grading and media
 * service by class name and check what each tap starts or shows. Each test seeds what its screen
 * reads first, such as a listening history row or a module intro row, then opens the screen
 * through open() and StartHost.create. It polls with waitFor or compose.waitUntil while loading
 * finishes, then pops the intents the shadow application recorded to see which page a tap led to.
 * The media test instead builds AppMediaService in process, binds a MediaBrowserCompat to it and
 * drives it with broadcasts.
 */
package cn.telleto.android.digitize

import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import android.view.View
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.ActivityListenTrainResultBinding
import cn.telleto.android.digitize.module.listen.ui.ListenResultShareActivity
import cn.telleto.android.digitize.module.listen.ui.ListenStartSplitActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.AppMediaDownloadManager
import com.welderex.framework.repo.media.AppMediaService
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import welderex.hub.MediaPlayMode
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Listening and reading training, lessons, media playback, result cards, grading and book details. */
@RunWith(RobolectricTestRunner::class)
class TrainingJobsTest {
    /**
     * An empty compose rule sets no content of its own; it only lets the finders reach the Compose
     * screens that StartHost opens, as the book detail test needs for waitUntil and
     * onNodeWithText.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /**
     * Prefix for the class names passed to open; for example pkg +
     * "listen.ui.ListenBookshelfActivity" gives the full activity name.
     */
    private val pkg = "cn.telleto.android.digitize.module."

    /**
     * Builds an explicit intent from the class name, lets the caller add extras through the
     * receiver lambda, and returns whatever activity StartHost.create makes from it.
     */
    private fun open(className: String, extras: Intent.() -> Unit = {}) =
        StartHost.create(Intent().setClassName(StartHost.app, className).apply(extras))

    /** Runs the main looper until [done] holds (the screens load off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds of checking, one looper step and a 100 ms sleep, so about ten seconds
        // at most; the last check then fails the test instead of returning quietly.
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(100) }
        assertTrue(done())
    }

    /** The first view of [type] under [v]. */
    private fun <T : View> firstOf(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstOf(g.getChildAt(it), type) } }

    /**
     * Each call takes one recorded intent off the shadow application's queue, so a second call
     * gets the next one, or null once none is left.
     */
    private fun started() = shadowOf(StartHost.app).nextStartedActivity

    /** The listening bookshelf of book 1, whose two plans ship in the app's listening lexicon. */
    private fun openListenShelf(): RecyclerView {
        // Book id "1" selects the shelf whose plan titles the wait below looks for.
        val shelf = open(pkg + "listen.ui.ListenBookshelfActivity") { putExtra("extra_book_id", "1") }
        waitFor { StartHost.screenTexts(shelf).containsAll(listOf("Plan one", "Plan two")) }
        // The plan list is the first RecyclerView found depth first under the content view.
        return shelf.findViewById<View>(android.R.id.content).let { firstOf(it, RecyclerView::class.java)!! }
    }

    @Test fun listeningShelfOpensItsFirstPlanWithItsTasks() {
        val plans = openListenShelf()
        // Position 0 is the first plan; its click is expected to start the split page, not open a
        // dialog.
        plans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val split = started()!!
        assertEquals(ListenStartSplitActivity::class.java.name, split.component!!.className)
        assertEquals("p1", split.getStringExtra("extra_book_id"))
        assertEquals("Part one", split.getParcelableArrayListExtra<ReadPlanInfo.ListenTaskInfo>("extra_book_tasks")!![0].title)
        // The shelf's back image shows, and a tap on it closes the shelf.
        val shelf = plans.context as android.app.Activity
        // The back image is taken as the first ImageView depth first, so this relies on it coming
        // before any other image in the layout.
        val back = firstOf(shelf.findViewById(android.R.id.content), android.widget.ImageView::class.java)!!
        assertTrue(back.isShown && back.width > 0 && back.height > 0)
        back.performClick()
        assertTrue(shelf.isFinishing)
    }

    @Test fun aPlanUnlockedByTheListeningHistoryIsOfferedForPurchaseToANonMember() {
        // Plan one is passed once its one task is in the listening history; plan two is then unlocked.
        WelderexAppDBApi.getDatabase(true)!!.execSQL(
            "insert into table_listen_history (uid,source,result,input,progress,type,state,modify_time) values (?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(WelderexAppAccountApi.currentLoginUserUid, "t1", "1", "", 1, 4, 1, 0))
        val plans = openListenShelf()
        plans.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StartHost.idle()
        // No intent is queued, so tapping the unlocked plan started no page; the purchase offer
        // comes as a dialog fragment instead.
        assertNull(started())
        val activity = plans.context as androidx.fragment.app.FragmentActivity
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DialogPurchase") != null)
    }

    @Test fun bookDetailOpensTheFreeChapterInTheReaderAndSendsTheOthersToPurchase() {
        // The book's intro, as the home module sync stores it.
        WelderexAppDBApi.getDatabase(true)!!.execSQL("insert or replace into table_app_module_info (grant,dtype,intro_data) values (?,?,?)",
            arrayOf<Any?>("g5031", "5031", """{"bookId":"5031","title":"A book","introduction":"About","directory":[{"id":"c1","title":"Chapter one"},{"id":"c2","title":"Chapter two"}]}"""))
        // The extra "5031" matches the dtype of the row inserted above, from which the page reads
        // its directory.
        val detail = open(pkg + "bookshelf.ui.BookReaderDetailActivity") { putExtra("extra_book_info", "5031") }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Chapter two", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Chapter one", substring = true).performClick()
        // Chapter one opens the reader with its chapter id c1 passed as extra_book_uwid.
        val reader = started()!!
        assertEquals(BookReaderFlutterActivity::class.java.name, reader.component!!.className)
        assertEquals("c1", reader.getStringExtra("extra_book_uwid"))
        compose.onNodeWithText("Chapter two", substring = true).performClick()
        // Chapter two is not free, so its tap starts the purchase page instead.
        assertEquals(ProductPurchaseActivity::class.java.name, started()!!.component!!.className)
        // The back arrow in the top bar closes the page.
        compose.onNodeWithContentDescription("返回").performClick()
        assertTrue(detail.isFinishing)
    }

    @Test fun bookDetailsChapterListMarksTheChaptersOfItsFreeList() {
        WelderexAppDBApi.getDatabase(true)!!.execSQL("insert or replace into table_app_module_info (grant,dtype,intro_data) values (?,?,?)",
            arrayOf<Any?>("g5031", "5031", """{"bookId":"5031","title":"A book","directory":[{"id":"c1","title":"Chapter one"},{"id":"c2","title":"Chapter two"}]}"""))
        // Without a grant only the first chapter is free.
        val model = cn.telleto.android.digitize.module.reader.vm.WenkuBookDetailViewModel()
        // The view model is driven directly with a null grant; the rows hold true for chapter one
        // and false for chapter two.
        model.loadBookData("5031", null)
        // Loading runs off the main thread, so the list is null until StartHost.await sees it set.
        StartHost.await { model.chapterList.value != null }
        assertEquals(listOf(true, false), model.chapterList.value?.map { it.freeChapter })
    }

    @Test fun listeningResultCardIsCapturedAndHandedToQq() {
        val result = open(pkg + "listen.ui.ListenResultShareActivity") { putExtra("extra_book_id", "1") } as ListenResultShareActivity
        (result.binding as ActivityListenTrainResultBinding).btnResultShare.performClick()
        // The share sheet's QQ entry is reached through the activity's own dialog field rather
        // than through the window list.
        result.shareBottomDialog.findViewById<View>(R.id.share_by_qq)!!.performClick()
        // Idling lets the card capture and the QQ check finish before the file and toast are read.
        StartHost.idle()
        // The card is drawn into a picture, written where QQ shares from, and QQ (not installed here) is asked.
        assertTrue(File(WelderexAppFileApi.getFileStoragePath("image/") + "share_picture.png").length() > 0)
        assertEquals(StartHost.app.getString(R.string.hub_share_qq_not_install), ShadowToast.getTextOfLatestToast())
    }

    @Test fun gradingAssessmentSendsASignedOutUserToSignInAndBack() {
        // No user is signed in here, so opening the page at once starts the sign-in page and
        // finishes this one.
        val grading = open(pkg + "exam.activity.LwGradingAssessmentActivity")
        val signIn = started()!!
        assertEquals(WelderexSignOnActivity::class.java.name, signIn.component!!.className)
        // The sign-in intent carries an intent back to the grading page, to be opened after
        // sign-in.
        val next = signIn.getParcelableExtra<Intent>("action_next_intent")!!
        assertEquals(grading.javaClass.name, next.component!!.className)
        assertTrue(grading.isFinishing)
    }

    @Test fun mediaServicePlaysADownloadedLessonAndFollowsTheNotificationControls() {
        val app = StartHost.app
        // Lesson one is already downloaded, so it plays from its file through the player.
        val saveDir = File(AppMediaDownloadManager.getInstance(app).saveDir!!).apply { mkdirs() }
        File(saveDir, "m1.mp3").writeText("audio")
        // Background play mode is set before the service is built, so it is in force when playback
        // starts.
        AppMediaClient.get().playMode = MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND
        val service = Robolectric.buildService(AppMediaService::class.java).create().get()
        val component = ComponentName(app, AppMediaService::class.java)
        // Robolectric has no real binding, so the in-process service's binder is registered for
        // its component, and the browser's bind reaches it.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        val browser = MediaBrowserCompat(app, component, MediaBrowserCompat.ConnectionCallback(), null)
        browser.connect()
        // Idling lets the browser connection finish, so browser.root and sessionToken are
        // available below.
        StartHost.idle()
        val one = AppMediaInfo().apply { mediaId = "m1"; mediaType = 1; title = "Lesson one"; kcId = "k1" }
        val two = AppMediaInfo().apply { mediaId = "m2"; mediaType = 1; title = "Lesson two"; kcId = "k2"; mediaIndex = 1 }
        // The subscription options carry the current lesson and the two-item list; lesson one is
        // the current one and has its file on disk.
        browser.subscribe(browser.root, Bundle().apply {
            putParcelable("extra_key_media_info", one); putParcelableArrayList("extra_key_media_list_info", arrayListOf(one, two))
        }, object : MediaBrowserCompat.SubscriptionCallback() {})
        StartHost.idle()
        val session = MediaControllerCompat(app, browser.sessionToken)
        // Playback starts asynchronously, so the controller is polled until the session reports
        // playing.
        waitFor { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        // The notification's buttons broadcast to the service from outside the app.
        val system = (app as ContextWrapper).baseContext
        system.sendBroadcast(Intent("com.welderex.media.action.play_pause").setPackage(app.packageName))
        StartHost.idle()
        // The play_pause broadcast, sent while playing, moves the session to paused.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState.state)
        system.sendBroadcast(Intent("com.welderex.media.action.next").setPackage(app.packageName))
        StartHost.idle()
        // The next broadcast leaves the session in the skipping-to-next state, which is checked
        // right after one idle.
        assertEquals(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, session.playbackState.state)
    }
}
