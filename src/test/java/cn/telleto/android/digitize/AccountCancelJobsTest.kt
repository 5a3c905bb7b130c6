/*
 * Drives the account cancellation and mail sign-up screens in Robolectric while an AppServer
 * answers their requests. @Before starts the server, hands its dnsConfig to WelderexRequestDns and
 * asks for the client id; @After stops the server and calls StartHost.release, so each test begins
 * with a fresh server and application. Work that finishes off the main thread is polled with
 * await, and buttons are found by walking the view tree with button.
 */
package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexSignUpActivity
import com.welderex.account.ui.WelderexUserCenterActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.request.api.WelderexRequestDns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.io.File

/** Cancelling the signed-in account and signing up by mail, against the local server. */
@RunWith(RobolectricTestRunner::class)
class AccountCancelJobsTest {
    private lateinit var server: AppServer

    @Before fun agree() {
        StartHost.agreeToPolicy()
        server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        WelderexAppRequestApi.getCid()
    }

    @After fun releaseApplication() {
        server.stop()
        StartHost.release()
    }

    /**
     * Polls up to 100 times. Each round calls StartHost.idle(1), returns the first non-null result
     * of what, then sleeps 100 ms. The return leaves await itself, because repeat is inline. Gives
     * null after about ten seconds of sleeping. Callers wrap the check in takeIf, so a false or
     * unmatched value reads as null and polling goes on.
     */
    private fun <T> await(what: () -> T?): T? {
        repeat(100) { StartHost.idle(1); what()?.let { return it }; Thread.sleep(100) }
        return null
    }

    private fun open(page: Class<*>): Activity = StartHost.create(Intent().setClassName(StartHost.app, page.name))

    /**
     * Searches depth-first from this view for the first Button whose text equals text. Gives null
     * when neither this view nor any descendant matches.
     */
    private fun View.button(text: String): View? = if (this is Button && this.text == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).button(text) } }

    @Test fun accountIsCancelledOnTheServerAndSignedOut() {
        val user = server.register("13800000000", "secret")
        // Stores the server's uid and auth locally, so the user center opens as that signed-in
        // user.
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        val center = open(WelderexUserCenterActivity::class.java)
        center.window.decorView.button("注销账号")!!.performClick()
        // The tap in the center started the cancellation page; it is built here from the intent
        // the shadow recorded.
        val page = StartHost.create(shadowOf(center).nextStartedActivity) as FragmentActivity
        page.findViewById<View>(R.id.btn_next).performClick()
        StartHost.idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("UserAccountCancellationConfirmDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.btn_dialog_right).performClick()
        // Passes once the result layout turns VISIBLE; takeIf keeps await polling while it is
        // hidden.
        assertEquals(View.VISIBLE, await { page.findViewById<View>(R.id.ll_account_cancellation_result).visibility.takeIf { it == View.VISIBLE } })
        assertFalse(WelderexAppAccountApi.isLogin())
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The server no longer holds the phone: it may be registered anew.
        assertEquals(1, server.register("13800000000", "secret").getInt("state"))
    }

    @Test fun signUpByMailCreatesAndSignsInTheAccountOnce() {
        fun signUp(): Activity = open(WelderexSignUpActivity::class.java).apply {
            // The safe call sets the check box only when the layout has one.
            findViewById<CompoundButton>(R.id.tv_privacy_title)?.isChecked = true
            findViewById<EditText>(R.id.input_user_email).setText("reader@example.com")
            findViewById<EditText>(R.id.input_user_pwd).setText("abc123")
            findViewById<EditText>(R.id.input_user_pwd_confirm).setText("abc123")
            findViewById<View>(R.id.btn_registered).performClick()
        }
        val first = signUp()
        assertEquals(true, await { first.isFinishing.takeIf { it } })
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        assertEquals("reader@example.com", WelderexAppAccountApi.getLoginUserInfo()!!.email)

        // Signing up with the same mail a second time must be refused, with the server's message
        // shown on screen.
        val again = signUp()
        assertEquals("mail already registered", await { StartHost.screenTexts(again).firstOrNull { it == "mail already registered" } })
    }
}
