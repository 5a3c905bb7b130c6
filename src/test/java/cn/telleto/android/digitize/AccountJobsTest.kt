/*
 * Runs the settings, sign-on, feedback and purchase screens in Robolectric as a user who agreed to
 * the policy. StartHost creates each page from an intent and is released after each test. Only the
 * sign-on test starts an AppServer, and it stops it before the third-party sign-in step. The other
 * tests run with no server set up, so the feedback test expects the no-network answer. Results are
 * read from what pages show, from the toasts and dialogs Robolectric records, and from the stored
 * account and authorisation state.
 */
package cn.telleto.android.digitize

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.home.ui.BriefInterpretationActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.request.api.WelderexRequestDns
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
import java.io.File

/** The account, policy, purchase and settings jobs, as a new user who agreed to the policy would do them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /**
     * Each call creates a new instance of the named page. The tests use this to check that a
     * choice outlives the page it was made on.
     */
    private fun open(className: String): Activity = StartHost.create(Intent().setClassName(StartHost.app, className))

    @Test fun settingsKeepTheChosenDefinitionLanguageAndFontSize() {
        val settings = open("cn.telleto.android.digitize.module.set.ui.SettingActivity")
        assertTrue(settings.getString(R.string.chinese) in StartHost.screenTexts(settings))
        settings.findViewById<View>(R.id.word_define_show_ll).performClick()
        // The row opens BriefInterpretationActivity for a result. Its answer is fed back by hand
        // with receiveResult, as onActivityResult would receive it.
        val request = shadowOf(settings).nextStartedActivityForResult
        assertEquals(BriefInterpretationActivity::class.java.name, request.intent.component!!.className)
        val brief = StartHost.create(request.intent)
        brief.findViewById<View>(R.id.english).performClick()
        shadowOf(settings).receiveResult(request.intent, shadowOf(brief).resultCode, shadowOf(brief).resultIntent)
        assertTrue(settings.getString(R.string.english) in StartHost.screenTexts(settings))
        // A newly opened settings page also shows english, so the choice is stored and not only
        // held by the first page.
        assertTrue(settings.getString(R.string.english) in StartHost.screenTexts(open(settings.javaClass.name)))

        val fontSizes = open("cn.telleto.android.digitize.module.set.ui.FontSizeActivity")
        // Gives the indices of laid-out rows whose check mark is VISIBLE. For example, listOf(2)
        // means the third row alone is checked.
        fun checked(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rc_font_size_setting).let { list ->
            (0 until list.childCount).filter { list.getChildAt(it).findViewById<View>(R.id.iv_font_size_check).visibility == View.VISIBLE }
        }
        assertEquals(listOf(2), checked(fontSizes))
        fontSizes.findViewById<RecyclerView>(R.id.rc_font_size_setting).getChildAt(0).performClick()
        // Row 0, tapped on one page, shows as the only check on a newly opened page.
        assertEquals(listOf(0), checked(open(fontSizes.javaClass.name)))
    }

    /** [view] is inside the window with a size above zero and shows [word], as a user sees it before tapping it. */
    private fun assertShown(view: View, word: String) {
        // getLocationOnScreen fills at with x, then y. The check y + height <= root height fails
        // for a view pushed below the window, and the message reports its size and place. The word
        // is read from the first child of a ViewGroup, else from the view itself, and that view
        // must be a TextView.
        val at = IntArray(2).also(view::getLocationOnScreen)
        assertTrue("${view.width}x${view.height} at ${at.toList()}", view.isShown && view.width > 0 && view.height > 0 && at[1] + view.height <= view.rootView.height)
        assertEquals(word, ((view as? ViewGroup)?.getChildAt(0) ?: view).let { (it as TextView).text.toString() })
    }

    @Test fun signInRefusesAnEmptyNumberThenSignsInWithTheCodeAndTheSettingsSignOutRowSignsOut() {
        // This test owns its server. The server issues the phone's verification code, which the
        // test reads from server.codes.
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        val settings = open("cn.telleto.android.digitize.module.set.ui.SettingActivity")
        assertShown(settings.findViewById(R.id.tv_app_type_v5), settings.getString(R.string.change_app_v5))
        // While signed out, tapping the v5 row shows a dialog with the sign_on_now text; its
        // positive button starts sign-on.
        settings.findViewById<View>(R.id.tv_app_type_v5).performClick()
        assertTrue(settings.getString(R.string.sign_on_now) in StartHost.screenTexts(settings))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHost.idle()
        val signOn = StartHost.create(shadowOf(settings).nextStartedActivity)
        // Asking for a code with no number entered only shows the login_input_mobile toast.
        signOn.findViewById<View>(R.id.tv_get_code).performClick()
        assertEquals(signOn.getString(R.string.login_input_mobile), ShadowToast.getTextOfLatestToast())
        signOn.findViewById<EditText>(R.id.et_mobile).setText("13900000000")
        signOn.findViewById<View>(R.id.tv_get_code).performClick()
        StartHost.await { "13900000000" in server.codes }
        // The privacy box must be checked before login is tapped.
        signOn.findViewById<CompoundButton>(R.id.tv_privacy_title).isChecked = true
        signOn.findViewById<EditText>(R.id.et_code).setText(server.codes["13900000000"])
        signOn.findViewById<View>(R.id.btn_login).performClick()
        StartHost.await { signOn.isFinishing }
        // Back on settings, the signed-in user's sign-out row shows with its word.
        val signedIn = open(settings.javaClass.name)
        assertShown(signedIn.findViewById(R.id.ll_exit_account), signedIn.getString(R.string.sign_out))
        // Sign-out goes through a confirmation dialog. Its positive button is pressed and
        // StartHost.idle runs before the session is checked.
        signedIn.findViewById<View>(R.id.ll_exit_account).performClick()
        assertTrue("确定退出当前账号吗？" in StartHost.screenTexts(signedIn))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHost.idle()
        assertFalse(WelderexAppAccountApi.isLogin())
        // Once signed out, a newly opened settings page hides the row.
        assertFalse(open(settings.javaClass.name).findViewById<View>(R.id.ll_exit_account).isShown)
        server.stop()

        // A false action_switch_mobile_login extra opens the other sign-on form. Its WeChat item
        // starts a page for a result with the wechat channel extra.
        val accountSignOn = StartHost.create(Intent().setClassName(StartHost.app, signOn.javaClass.name).putExtra("action_switch_mobile_login", false))
        accountSignOn.findViewById<View>(R.id.view_login_weixin_shadow).performClick()
        val request = shadowOf(accountSignOn).nextStartedActivityForResult
        assertEquals("wechat", request.intent.getStringExtra("extra_other_login_channel"))
        val other = StartHost.create(request.intent)
        // Given that channel, the started page finishes at once with RESULT_CANCELED and a toast.
        assertTrue(other.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).resultCode)
        assertEquals("该登录方式暂不可用", ShadowToast.getTextOfLatestToast())
    }

    @Test fun feedbackRefusesAnEmptyMessageAndKeepsOneThatCouldNotBeSent() {
        val help = StartHost.create(Intent("action.dict.feedback").setPackage(StartHost.app.packageName))
        help.findViewById<View>(R.id.tv_need_feedback).performClick()
        val feedback = StartHost.create(shadowOf(help).nextStartedActivity)
        val input = feedback.findViewById<EditText>(R.id.et_content)
        feedback.findViewById<View>(R.id.btn_send).performClick()
        assertEquals(feedback.getString(R.string.feedback_msg_empty), ShadowToast.getTextOfLatestToast())

        input.setText("The word page is too small")
        feedback.findViewById<View>(R.id.btn_send).performClick()
        // Sending runs off the page, so this keeps idling while the latest toast is still the
        // empty-message one, for up to 100 rounds.
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == feedback.getString(R.string.feedback_msg_empty)) { StartHost.idle(1); Thread.sleep(100) } }
        // With no server set up here the send fails. The typed text stays in the field and
        // table_feedback_message has zero rows.
        assertEquals(feedback.getString(R.string.hub_prompt_no_network), ShadowToast.getTextOfLatestToast())
        assertEquals("The word page is too small", input.text.toString())
        WelderexAppDBApi.getDatabase(false)!!.rawQuery("SELECT COUNT(*) FROM table_feedback_message", null).use {
            it.moveToFirst(); assertEquals(0, it.getInt(0))
        }
    }

    @Test fun purchasePageOpensForAGuestAndPaymentAnswersUnpaid() {
        val purchase = StartHost.create(Intent("action.dict.purchase").setPackage(StartHost.app.packageName).putExtra("extra_key_grant", "2054914"))
        // Idles until the sign-on word appears on the page, checking up to 100 times.
        repeat(100) { if (purchase.getString(R.string.title_sign_on) !in StartHost.screenTexts(purchase)) { StartHost.idle(1); Thread.sleep(100) } }
        // The account row's "Sign on" word is on the window, and a tap on it opens sign-on.
        val word = purchase.findViewById<TextView>(R.id.tv_user_name)
        assertShown(word, purchase.getString(R.string.title_sign_on))
        val at = Rect().also { word.getGlobalVisibleRect(it) }
        // Cleared first, so the next started activity is the one caused by the tap.
        shadowOf(StartHost.app).clearNextStartedActivities()
        val t = SystemClock.uptimeMillis()
        // Dispatches a DOWN, then an UP, at the centre of the word's visible rect. The tap
        // therefore goes through the window's hit testing instead of straight to the view's click
        // listener.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { purchase.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, at.exactCenterX(), at.exactCenterY(), 0)) }
        StartHost.idle(1)
        assertEquals(WelderexSignOnActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity.component?.className)

        // The purchase debug row on settings runs a payment. After an idle pass, neither grant is
        // authorised.
        open("cn.telleto.android.digitize.module.set.ui.SettingActivity").findViewById<View>(R.id.tv_app_purchase_debug).performClick()
        StartHost.idle()
        assertFalse(WelderexAppAuthApi.isAuthorize("2054912", true))
        assertFalse(WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, true))
    }
}
