package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.module.reader.ui.ReadingResultShareActivity
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.repo.media.LessonMediaPlayActivity
import com.welderex.request.api.WelderexRequestDns
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import welderex.hub.AppModuleCache
import welderex.hub.DialogHelper

/** The word test and reading result cards shared, a free video lesson played. */
@RunWith(RobolectricTestRunner::class)
class StudyShareJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(100) }
        assertTrue(done())
    }

    @Test fun resultCardsAreCapturedAndHandedToQq() {
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
        // WeChat is installed (the share button shows), QQ is not.
        shadowOf(StartHost.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val picture = File(WelderexAppFileApi.getFileStoragePath("image/") + "share_picture.png")
        fun share(intent: Intent, shown: String): Activity {
            val page: Activity = StartHost.create(intent)
            waitFor { shown in StartHost.screenTexts(page) }
            picture.delete()
            page.findViewById<View>(R.id.btn_result_share).apply { assertTrue(isShown) }.performClick()
            StartHost.idle()
            StartHost.windows(page).firstNotNullOf { it.findViewById<View>(R.id.share_by_qq) }.performClick()
            // The card is drawn into a picture, written where QQ shares from, and QQ (not installed) is asked.
            waitFor { picture.length() > 0 }
            assertEquals(StartHost.app.getString(R.string.hub_share_qq_not_install), ShadowToast.getTextOfLatestToast())
            return page
        }
        // As the word tests open their results: the first test and the phased one.
        share(Intent(StartHost.app, ExamResultShareActivity::class.java).putExtra("extra_book_id", "3242-kcb01").putExtra("extra_study_new", "new"), "语文 一年级上册")
        share(Intent(StartHost.app, ExamResultShareNewActivity::class.java).putExtra("extra_book_id", "3242-kcb01")
            .putExtra("extra_is_review_mode", false).putExtra("exam_phase", 3), "语文 一年级上册")
        // A long press on a passed article of the reading shelf opens its result; article one is passed by its one answer.
        WelderexAppDBApi.getDatabase(true)!!.execSQL(
            "insert into table_listen_history (uid,source,result,input,progress,type,state,modify_time) values (?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(WelderexAppAccountApi.currentLoginUserUid, "rp1", "1", "2", 0, 0, 1, 0))
        val shelf = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.reader.ui.ReadBookshelfActivity").putExtra("extra_book_id", "r1"))
        waitFor { "Article two" in StartHost.screenTexts(shelf) }
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        list(shelf.findViewById(android.R.id.content))!!.getChildAt(0).performLongClick()
        val reading = share(shadowOf(StartHost.app).nextStartedActivity!!.also { assertEquals(ReadingResultShareActivity::class.java.name, it.component!!.className) },
            StartHost.app.getString(R.string.read_star_format, 0))
        // Its date, stars line and calendar stand one under another, and its two buttons are labelled.
        val (date, stars, calendar) = listOf(R.id.tv_review_local_time, R.id.tv_read_stars, R.id.calendarView).map { Rect().apply { reading.findViewById<View>(it).getGlobalVisibleRect(this) } }
        assertTrue("$date $stars $calendar", !date.isEmpty && date.bottom <= stars.top && !stars.isEmpty && stars.bottom <= calendar.top)
        assertEquals(listOf("Done", "Share"), listOf(R.id.btn_result_next, R.id.btn_result_share).map { reading.findViewById<TextView>(it).text.toString() })
        // Its close image shows, and a tap on it closes the page.
        val close = reading.findViewById<View>(R.id.iv_review_close)
        assertTrue("${close.width}x${close.height}", close.isShown && close.width > 0 && close.height > 0)
        close.performClick()
        assertTrue(reading.isFinishing)
    }

    @Test fun aFreeVideoLessonPlaysThroughTheLessonPlayer() {
        // The classical poems module (5116): 春晓 (p2) is a free video lesson, video v0101 on the lesson video service.
        AppModuleCache.ModuleHelper.setItems("8221", JSONObject().put("5116", JSONObject().put("id", "900502").put("dtype", "5116")
            .put("title", "古诗词").put("category", "0").put("free", JSONArray().put("p1").put("p2"))), null)
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        try {
            val lessons = StartHost.create(Intent(StartHost.app, LessonUnitListActivity::class.java).putExtra("extra_key_dtype", "5116"))
            waitFor { "春晓" in StartHost.screenTexts(lessons) }
            fun row(v: View): View? = if (v is TextView && v.text.toString() == "春晓") v.parent as View
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
            row(lessons.window.decorView)!!.findViewById<View>(R.id.layer_content).performClick()
            val player = StartHost.create(StartHost.awaitStarted()!!) as LessonMediaPlayActivity
            // The video page gets the video's play credential and its player starts (state 3).
            waitFor { player.videoFragment?.mediaPlayer?.state == 3 }
            assertTrue("春晓" in StartHost.screenTexts(player))
        } finally { server.stop() }
    }

    @Test fun aFinishedDictationsShareToMomentsReachesTheWechatShare() {
        val finish = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.common.dictation.ui.DictationFinishActivity")
            .putStringArrayListExtra("extra_lesson_id_list", arrayListOf("3242-kcb01-kcc01")).putExtra("extra_parent_lesson_id", "3242-kcb01")
            .putStringArrayListExtra("extra_dictation_error_list", arrayListOf()))
        waitFor { "学习" in StartHost.screenTexts(finish) }
        finish.findViewById<View>(R.id.tv_dictation_share_pyq).performClick()
        // The page's picture goes to the WeChat share, which answers that WeChat is missing; the page stays, its loading dialog closed.
        waitFor { ShadowToast.getTextOfLatestToast() == finish.getString(R.string.hub_share_weixin_not_install) }
        assertTrue(!finish.isFinishing && finish.getString(R.string.loading) !in StartHost.screenTexts(finish))
    }

    @Test fun shareSheetsSystemEntriesOpenTheSystemShare() {
        val page = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.set.ui.SettingActivity")) as AppBaseActivity
        /** A tap on the newest sheet's system entry opens the system chooser; its send, once it comes. */
        fun send(): Intent {
            StartHost.idle()
            StartHost.windows(page).mapNotNull { it.findViewById<View>(R.id.share_by_system) }.last().performClick()
            waitFor { shadowOf(StartHost.app).peekNextStartedActivity() != null }
            val chooser = shadowOf(StartHost.app).nextStartedActivity!!
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also { assertEquals(Intent.ACTION_SEND, it.action) }
        }
        // A web page's sheet sends its title and link as text.
        DialogHelper.showShare(page, "A word page", "Its meanings", "https://example.com/word", null)
        val text = send()
        assertEquals(listOf("A word page", "https://example.com/word"), listOf(text.getStringExtra(Intent.EXTRA_SUBJECT), text.getStringExtra(Intent.EXTRA_TEXT)))
        // A finished dictation's picture sheet sends the picture.
        DialogHelper.showShareContentWithBitmap(page, "d", Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        val picture = send()
        assertEquals("image/png", picture.type)
        assertTrue(StartHost.app.contentResolver.openInputStream(picture.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { it.read() } >= 0)
    }

    @Test fun shareSheetsCloseWithTheirCloseControl() {
        val page = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.set.ui.SettingActivity")) as AppBaseActivity
        /** The sheet's control [id], shown with a size; a tap on it leaves no sheet open. */
        fun close(id: Int): View {
            StartHost.idle()
            val control = StartHost.windows(page).firstNotNullOf { it.findViewById<View>(id) }
            assertTrue("${control.width}x${control.height}", control.isShown && control.width > 0 && control.height > 0)
            control.performClick()
            StartHost.idle()
            assertTrue(StartHost.windows(page).all { it.findViewById<View>(R.id.share_by_qq) == null })
            return control
        }
        // As a finished dictation shares the picture of its page, and a web page shares its link.
        DialogHelper.showShareContentWithBitmap(page, "d", Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        close(R.id.iv_close)
        DialogHelper.showShare(page, "A word page", "Its meanings", "https://example.com/word", null)
        assertEquals(page.getString(R.string.cancel), (close(R.id.fab_close) as TextView).text.toString())
    }
}
