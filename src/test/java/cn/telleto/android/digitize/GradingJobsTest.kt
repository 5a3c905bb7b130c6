/*
 * Runs the level test, its records page and the review reminder against a local AppServer, whose
 * DNS config is loaded into the app's DNS table before each test. A signed-in user is set up by
 * saving an account record, either from the server's registration or with fixed values, before the
 * screen under test is created through StartHost. Results that appear in the background are polled
 * with await. After each test the server is stopped before StartHost is released.
 */
package cn.telleto.android.digitize

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import cn.telleto.android.digitize.module.exam.activity.LwGradingAssessmentActivity
import cn.telleto.android.digitize.module.exam.activity.LwGradingAssessmentListActivity
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.receiver.RemindReceiver
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppModuleApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.request.api.WelderexRequestDns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import welderex.hub.Prefs
import java.io.File

/** The grading assessment (level test) and its records, and the daily review reminder's notification. */
@RunWith(RobolectricTestRunner::class)
class GradingJobsTest {
    /**
     * A new server is created in agree and stopped in releaseApplication, so no test sees
     * another's registrations.
     */
    private lateinit var server: AppServer

    @Before fun agree() {
        StartHost.agreeToPolicy()
        server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        // The client id is fetched only after the DNS table points at the local server.
        WelderexAppRequestApi.getCid()
    }

    @After fun releaseApplication() {
        server.stop()
        StartHost.release()
    }

    /**
     * Polls up to 60 times, each idling the main looper once and then sleeping 200 ms, and returns
     * the first non-null value. On timeout it returns null, so callers using !! fail with a
     * NullPointerException rather than an assertion message.
     */
    private fun <T> await(what: () -> T?): T? {
        repeat(60) { StartHost.idle(1); what()?.let { return it }; Thread.sleep(200) }
        return null
    }

    @Test fun aSignedInUsersLevelTestResultIsStoredAndListed() {
        val user = server.register("13800000000", "secret")
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        val test = StartHost.create(Intent().setClassName(StartHost.app, LwGradingAssessmentActivity::class.java.name))
        val start = test.findViewById<TextView>(R.id.btn_primary_action)
        // takeIf yields null until the button shows the start label. The result is not checked, so
        // this line only waits.
        await { start.text.takeIf { it == test.getString(R.string.lw_grading_assessment_start) } }
        start.performClick()
        val page = await { shadowOf(test).nextStartedActivity }!!
        assertEquals(WebShowActivity::class.java.name, page.component!!.className)
        // The assessment page asks the server's questions; two of three answers are right.
        server.answerAssessment(page.getStringExtra("extra_show_url")!!, mapOf("apple" to "苹果", "book" to "书", "cat" to "狗"))
        // Back from the page, the test shows the report and re-test buttons and keeps the level.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(test); callActivityOnResume(test) }
        // takeIf turns any state but VISIBLE into null, so a timeout fails this assertion by
        // comparing VISIBLE with null.
        assertEquals(View.VISIBLE, await { test.findViewById<View>(R.id.ll_dual_actions).visibility.takeIf { it == View.VISIBLE } })
        // The key ends with the user's uid: for uid "7" it is "lw_grading_latest_level_8027_7".
        assertEquals("200", Prefs.getSharedPreferences().getString("lw_grading_latest_level_8027_" + user.getString("uid"), null))

        val list = StartHost.create(Intent().setClassName(StartHost.app, LwGradingAssessmentListActivity::class.java.name))
        // await yields the list's texts only once "≥ 200" is among them, so a non-null result
        // means the row appeared.
        assertTrue(await { StartHost.screenTexts(list).takeIf { "≥ 200" in it } } != null)
    }

    @Test fun backFromSignInStillSignedOutTheRecordsPageCloses() {
        // Signed out, the records page opens the sign-in page.
        val list = StartHost.create(Intent().setClassName(StartHost.app, LwGradingAssessmentListActivity::class.java.name))
        // Back from it without signing in, the page closes instead of opening the sign-in page again.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(list); callActivityOnResume(list) }
        // This is read right after the resume, without idling the looper first.
        assertTrue(list.isFinishing)
    }

    /**
     * onReceive is called directly with the review action, so no broadcast is dispatched.
     */
    private fun remind() = RemindReceiver().onReceive(StartHost.app, Intent(StartHost.app, RemindReceiver::class.java)
        .setAction("cn.telleto.android.digitize.wys_lwddgjyycd_8027.receiver.RemindReceiver.reivew"))

    @Test fun aReminderPostsItsNotificationOnlyWhenAReviewIsDue() {
        val notifications = shadowOf(StartHost.app.getSystemService(NotificationManager::class.java))
        remind()
        // With no user or review plan, about a second of idling must pass without any
        // notification.
        repeat(5) { StartHost.idle(1); Thread.sleep(200) }
        assertTrue(notifications.allNotifications.isEmpty())

        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        WelderexAppModuleApi.updateModuleUserLessonData(WelderexAppEnvApi.gtypeId.toString(), null, listOf("3242-kcb01"))
        // The plan's indexkey matches the lesson saved for the current product type, which makes a
        // review due.
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
        remind()
        // singleOrNull stays null if two notifications are posted, so this also checks that
        // exactly one is posted.
        val posted = await { notifications.allNotifications.singleOrNull() }!!
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
