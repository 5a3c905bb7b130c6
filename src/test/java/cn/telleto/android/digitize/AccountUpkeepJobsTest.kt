/*
 * Runs account upkeep, settings, logging, sharing and home-page tests in Robolectric, each against
 * an AppServer. @Before starts the server and gives its dnsConfig to WelderexRequestDns; @After
 * stops it before StartHost.release. signIn registers an account on the server and saves its uid
 * and auth locally, so account pages act for that user without going through sign-on. Tests poll
 * with await, whose times argument sets the number of idle-and-sleep rounds, and check placement
 * with shown. Alarms, notifications, toasts and dialogs are read back through Robolectric shadows.
 */
package cn.telleto.android.digitize

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.set.ui.SettingActivity
import cn.telleto.android.digitize.module.set.ui.SuspendActivity
import cn.telleto.android.digitize.receiver.RemindReceiver
import cn.telleto.android.digitize.widgets.dialog.DialogShare
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexBindEmailActivity
import com.welderex.account.ui.WelderexBindMobileActivity
import com.welderex.account.ui.WelderexResetPasswordActivity
import com.welderex.account.ui.WelderexSetPasswordActivity
import com.welderex.account.ui.WelderexUnBindMobileActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.request.api.WelderexRequestDns
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import welderex.hub.DialogHelper
import java.io.File

/** Sign-on, account upkeep, settings, logging, sharing and the maintenance notice, as a new user who agreed to the policy would do them. */
@RunWith(RobolectricTestRunner::class)
class AccountUpkeepJobsTest {
    private lateinit var server: AppServer

    @Before fun agree() {
        StartHost.agreeToPolicy()
        server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        // The client id the start asks the server for.
        WelderexAppRequestApi.getCid()
    }

    @After fun releaseApplication() {
        server.stop()
        StartHost.release()
    }

    /**
     * Runs up to times rounds of StartHost.idle(1), a check and a 100 ms sleep. The first non-null
     * result is returned from await itself; otherwise it gives null. The default of 100 is about
     * ten seconds of sleeping, and 600 about a minute.
     */
    private fun <T> await(times: Int = 100, what: () -> T?): T? {
        repeat(times) { StartHost.idle(1); what()?.let { return it }; Thread.sleep(100) }
        return null
    }

    private fun open(page: Class<*>, intent: Intent = Intent()): Activity = StartHost.create(intent.setClassName(StartHost.app, page.name))

    /** Signed in to an account the server holds, as a sign-in stores it. */
    private fun signIn() {
        val user = server.register("13800000000", "secret")
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
    }

    /** [view] is shown inside the window with a size above zero. */
    private fun shown(view: View) = IntArray(2).also(view::getLocationOnScreen).let { view.isShown && view.width > 0 && view.height > 0 && it[1] + view.height <= view.rootView.height }

    /**
     * Sets each id's EditText to its text, in the order given.
     */
    private fun Activity.enter(vararg idsAndTexts: Pair<Int, String>) = idsAndTexts.forEach { findViewById<EditText>(it.first).setText(it.second) }

    @Test fun passwordIsSetThenChangedOnlyWithTheRightOldOne() {
        signIn()
        val set = open(WelderexSetPasswordActivity::class.java)
        // Setting the first password needs no old one.
        set.enter(R.id.input_pwd to "abc123")
        set.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals(true, await { set.isFinishing.takeIf { it } })
        assertEquals(Activity.RESULT_OK, shadowOf(set).resultCode)
        assertEquals("1", WelderexAppAccountApi.getLoginUserInfo()!!.haspwd)

        val change = open(WelderexResetPasswordActivity::class.java)
        // Each field shows its word on the window and hides what is typed; the submit button is there too.
        for ((id, hint) in listOf(R.id.input_old_pwd to R.string.reset_pwd_old_hint, R.id.input_new_pwd to R.string.getpwd_comfirmpwd_hint, R.id.input_new_pwd_confirm to R.string.getpwd_comfirmpwd2_hint)) {
            val field = change.findViewById<EditText>(id)
            assertTrue(shown(field) && field.transformationMethod is PasswordTransformationMethod)
            assertEquals(change.getString(hint), field.hint.toString())
        }
        assertTrue(shown(change.findViewById(R.id.btn_commit)))
        // A wrong old password with a matching new pair is refused by the server, and the page
        // stays open.
        change.enter(R.id.input_old_pwd to "xyz789", R.id.input_new_pwd to "new456", R.id.input_new_pwd_confirm to "new456")
        change.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("wrong password", await { StartHost.screenTexts(change).firstOrNull { it == "wrong password" } })
        // Only the old field is retyped; the new pair keeps its text.
        change.enter(R.id.input_old_pwd to "abc123")
        change.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals(true, await { change.isFinishing.takeIf { it } })
    }

    @Test fun mailIsBoundAndTheMobileUnboundWithTheCodeSentToIt() {
        signIn()
        val bind = open(WelderexBindEmailActivity::class.java)
        bind.enter(R.id.email_input to "reader@example.com")
        bind.findViewById<CompoundButton>(R.id.tv_privacy_title).isChecked = true
        bind.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals(true, await { bind.isFinishing.takeIf { it } })
        assertEquals("reader@example.com", WelderexAppAccountApi.getLoginUserInfo()!!.email)

        // The old mobile is passed as an extra. The code is sent to that number and read from
        // server.codes.
        val unbind = open(WelderexUnBindMobileActivity::class.java, Intent().putExtra("extra_old_mobile", "13800000000"))
        unbind.findViewById<View>(R.id.tv_get_code).performClick()
        unbind.enter(R.id.et_code to await { server.codes["13800000000"] }!!)
        unbind.findViewById<View>(R.id.btn_commit).performClick()
        // The verified page hands on to binding a new mobile.
        assertEquals(true, await { unbind.isFinishing.takeIf { it } })
        // generateSequence reads the shadow's queue of started-for-result intents until it gives
        // null. This lets the bind-mobile page appear anywhere in that queue.
        assertTrue(generateSequence { shadowOf(unbind).nextStartedActivityForResult }.any { it.intent.component!!.className == WelderexBindMobileActivity::class.java.name })
    }

    @Test fun aMailWithACapitalisedDomainIsBound() {
        signIn()
        val bind = open(WelderexBindEmailActivity::class.java)
        bind.enter(R.id.email_input to "reader@Example.COM")
        bind.findViewById<CompoundButton>(R.id.tv_privacy_title).isChecked = true
        bind.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals(true, await { bind.isFinishing.takeIf { it } })
        // The mail is stored exactly as typed, capitals included.
        assertEquals("reader@Example.COM", WelderexAppAccountApi.getLoginUserInfo()!!.email)
    }

    @Test fun logOutSignsTheAccountOut() {
        signIn()
        val settings = open(SettingActivity::class.java)
        // A confirmation dialog comes first; its positive button and an idle pass sign the account
        // out.
        settings.findViewById<View>(R.id.ll_exit_account).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHost.idle()
        assertFalse(WelderexAppAccountApi.isLogin())
    }

    @Test fun reviewRemindersAndTheQuickSearchNotificationFollowTheirSwitches() {
        val settings = open(SettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_remind).performClick()
        val remind = StartHost.create(shadowOf(settings).nextStartedActivity)
        val alarms = shadowOf(StartHost.app.getSystemService(AlarmManager::class.java))
        // Counts scheduled alarms whose PendingIntent targets RemindReceiver.
        fun reminders() = alarms.scheduledAlarms.count { shadowOf(it.operation).savedIntent.component?.className == RemindReceiver::class.java.name }
        // The first tap turns reminders off, hiding the time row and leaving no reminder alarm.
        // The second tap turns them back on with two alarms.
        remind.findViewById<View>(R.id.slip_btn).performClick()
        assertEquals(View.GONE, remind.findViewById<View>(R.id.ll_notify_time).visibility)
        assertEquals(0, reminders())
        remind.findViewById<View>(R.id.slip_btn).performClick()
        assertEquals(View.VISIBLE, remind.findViewById<View>(R.id.ll_notify_time).visibility)
        assertEquals(2, reminders())
        // The reminder page's and the brief meanings page's backs show their images, and a tap leaves the page.
        settings.findViewById<View>(R.id.word_define_show_ll).performClick()
        // Both pages are checked the same way: the back image must be shown and have a drawable,
        // and a tap on it finishes the page.
        for (page in listOf(remind, StartHost.create(shadowOf(settings).nextStartedActivity))) {
            val back = page.findViewById<ImageView>(R.id.iv_back)
            assertTrue(shown(back) && back.drawable != null)
            back.performClick()
            assertTrue(page.isFinishing)
        }

        val suspend = open(SuspendActivity::class.java)
        val notifications = shadowOf(StartHost.app.getSystemService(NotificationManager::class.java))
        // Turning the quick-search switch on posts one notification whose content intent opens
        // FloatingSearchActivity. Turning it off leaves no notifications.
        suspend.findViewById<View>(R.id.sc_overapp_status_switch).performClick()
        assertEquals(FloatingSearchActivity::class.java.name, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.component!!.className)
        suspend.findViewById<View>(R.id.sc_overapp_status_switch).performClick()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /**
     * Waits up to 600 rounds for the server's first log entry, which must hold the app's start
     * statistics line; !! fails the test if none arrives.
     */
    @Test fun storedLogsReachTheServerWhenTheAppGoesToTheBackground() {
        // What the process lifecycle calls once no page of the app is in view.
        (StartHost.app as BaseApplication).onAppBackground()
        // The upload waits behind the log lines still being stored; the oldest go first, from the app's start.
        assertTrue("[statistics][app][onCreate()]" in await(600) { server.logs.firstOrNull() }!!)
    }

    @Test fun sharingAPageToWeChatWithoutWeChatSaysSo() {
        // The cast gives showShare the AppBaseActivity it takes.
        val page = open(SettingActivity::class.java) as AppBaseActivity
        // As a web page's sharePage hands its page on.
        DialogHelper.showShare(page, "A word page", "Its meanings", "https://example.com/word", null)
        // Idling lets the dialog fragment attach before it is looked up by its DialogShare tag.
        StartHost.idle()
        (page.supportFragmentManager.findFragmentByTag("DialogShare") as DialogShare).requireView().findViewById<View>(R.id.share_by_weixin).performClick()
        // With no WeChat app on the device, tapping the share button shows this toast.
        assertEquals(page.getString(R.string.hub_share_weixin_not_install), ShadowToast.getTextOfLatestToast())
    }

    @Test fun maintenanceNoticeFromTheUpdateAnswerShowsOnHome() {
        // The server's update answer carries this maintain entry, with start set to 0.
        server.features["maintain"] = JSONObject().put("title", "Server maintenance").put("content", "Back at noon").put("start", 0).put("end", 4_102_444_800L)
        // The first home asks for the update answer, which keeps the notice; the next home shows it.
        StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        // Idles five times so the first home page's update request can finish before the second
        // home page opens.
        StartHost.idle(5)
        val again = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        // Polls until the notice content appears on the second home page.
        assertTrue(await { "Back at noon".takeIf { it in StartHost.screenTexts(again) } } != null)
    }
}
