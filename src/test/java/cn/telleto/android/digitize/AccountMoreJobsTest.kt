/*
 * Drives the sign-on, sign-up and account pages against an AppServer set up in @Before and stopped
 * in @After. The server's codes map holds each verification code it sends. Each test types into
 * fields with enter, taps a button, then polls with await or shows until the page finishes or the
 * expected text appears; a poll that never succeeds gives null. The guide intent returned by
 * StartHost.agreeToPolicy is kept for the test that starts from the guide page.
 */
package cn.telleto.android.digitize

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexBindEmailActivity
import com.welderex.account.ui.WelderexResetPasswordActivity
import com.welderex.account.ui.WelderexSetPasswordActivity
import com.welderex.account.ui.WelderexSetUserNameActivity
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.account.ui.WelderexSignUpActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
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
import server.AppServer
import java.io.File

/** Signing in by phone and code or by password (the screens waiting for it are told), and setting the user name, against the local server. */
@RunWith(RobolectricTestRunner::class)
class AccountMoreJobsTest {
    private lateinit var server: AppServer
    private lateinit var guide: Intent

    @Before fun agree() {
        guide = StartHost.agreeToPolicy()
        server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        WelderexAppRequestApi.getCid()
    }

    @After fun releaseApplication() {
        server.stop()
        StartHost.release()
    }

    /**
     * Runs up to 100 rounds of StartHost.idle(1), a check and a 100 ms sleep. The first non-null
     * result is returned from await itself; otherwise it gives null.
     */
    private fun <T> await(what: () -> T?): T? {
        repeat(100) { StartHost.idle(1); what()?.let { return it }; Thread.sleep(100) }
        return null
    }

    /**
     * Sets the component on the intent it is given, so any extras the caller put on it reach the
     * page.
     */
    private fun open(page: Class<*>, intent: Intent = Intent()): Activity = StartHost.create(intent.setClassName(StartHost.app, page.name))

    /**
     * Each pair is a view id and the text to put in that EditText, applied in the order given.
     */
    private fun Activity.enter(vararg idsAndTexts: Pair<Int, String>) = idsAndTexts.forEach { findViewById<EditText>(it.first).setText(it.second) }

    /**
     * Gives text once StartHost.screenTexts of this page contains it, else null after the wait.
     * assertEquals(text, shows(text)) fails only when the text never appears.
     */
    private fun Activity.shows(text: String) = await { text.takeIf { it in StartHost.screenTexts(this) } }

    @Test fun signInWithTheCodeSentToThePhone() {
        val signOn = open(WelderexSignOnActivity::class.java)
        signOn.enter(R.id.et_mobile to "13900000000")
        signOn.findViewById<View>(R.id.tv_get_code).performClick()
        // The code the server issued for the number; !! fails the test if none arrives.
        val code = await { server.codes["13900000000"] }!!
        signOn.findViewById<CompoundButton>(R.id.tv_privacy_title).isChecked = true
        // Picks a code certain to differ from the real one: 111111 if the server sent 000000, else
        // 000000.
        signOn.enter(R.id.et_code to if (code == "000000") "111111" else "000000")
        signOn.findViewById<View>(R.id.btn_login).performClick()
        // A wrong code leaves the user signed out, with the server's message on screen.
        assertEquals("wrong code", signOn.shows("wrong code"))
        assertFalse(WelderexAppAccountApi.isLogin())
        signOn.enter(R.id.et_code to code)
        signOn.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(true, await { signOn.isFinishing.takeIf { it } })
        assertEquals("13900000000", WelderexAppAccountApi.getLoginUserInfo()!!.mobile)
    }

    @Test fun signInWithPasswordTakesOnlyTheRightOne() {
        val uid = server.register("13700000000", "secret1").getString("uid")
        // The false extra opens the password form, with et_account and et_password.
        val signOn = open(WelderexSignOnActivity::class.java, Intent().putExtra("action_switch_mobile_login", false))
        signOn.findViewById<CompoundButton>(R.id.tv_privacy_title).isChecked = true
        signOn.enter(R.id.et_account to "13700000000", R.id.et_password to "secret2")
        signOn.findViewById<View>(R.id.btn_login).performClick()
        assertEquals("wrong account or password", signOn.shows("wrong account or password"))
        signOn.enter(R.id.et_password to "secret1")
        signOn.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(true, await { signOn.isFinishing.takeIf { it } })
        assertEquals(uid, WelderexAppAccountApi.getCurrentLoginUserUid())
        // haspwd reads "1" for an account registered with a password.
        assertEquals("1", WelderexAppAccountApi.getLoginUserInfo()!!.haspwd)
    }

    @Test fun userNameIsSetOnTheAccount() {
        val user = server.register("13800000000", "secret1")
        // Stores the registered account locally as signed in, so the page acts for it.
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        val page = open(WelderexSetUserNameActivity::class.java)
        page.enter(R.id.name_input to "reader")
        page.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals(true, await { page.isFinishing.takeIf { it } })
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("reader", WelderexAppAccountApi.getLoginUserInfo()!!.name)
    }

    @Test fun signInFromTheGuideTellsItThatTheAccountHasNotBoughtTheOriginal() {
        val page = StartHost.create(guide)
        // Opening the original version asks first. The positive button leads to sign-on, whose
        // intent awaitStarted returns.
        page.findViewById<View>(R.id.tv_use_original_version).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val signOn = StartHost.create(StartHost.awaitStarted()!!)
        signOn.enter(R.id.et_mobile to "13600000000")
        signOn.findViewById<View>(R.id.tv_get_code).performClick()
        signOn.findViewById<CompoundButton>(R.id.tv_privacy_title).isChecked = true
        signOn.enter(R.id.et_code to await { server.codes["13600000000"] }!!)
        signOn.findViewById<View>(R.id.btn_login).performClick()
        // The prompt is formatted with the app name and expected on the guide page itself.
        val notice = page.getString(R.string.prompt_account_not_auth_with_v6, page.getString(R.string.app_name))
        assertEquals(notice, page.shows(notice))
        assertFalse(WelderexAppAuthApi.isAuthorize("2054912", false) || WelderexAppAuthApi.isAuthorize("2054913", false))
    }

    @Test fun signOnAndAccountPagesShowTheirTitlesAndWhatEachFieldTakes() {
        fun Activity.title() = findViewById<TextView>(R.id.tv_toolbar_title).text.toString()
        /** The hint of each field shown, and whether it hides what is typed. */
        fun Activity.fields(vararg ids: Int) = ids.map { id -> findViewById<EditText>(id).let {
            // Each field must be shown with a nonzero size; a failure is labelled with the field's
            // resource entry name. Each result pair holds the hint and whether a
            // PasswordTransformationMethod masks the input.
            assertTrue(resources.getResourceEntryName(id), it.isShown && it.width > 0 && it.height > 0)
            it.hint?.toString() to (it.transformationMethod is PasswordTransformationMethod) } }
        // Strings for the given ids, looked up on the application.
        fun words(vararg ids: Int) = ids.map { StartHost.app.getString(it) }
        val signOn = open(WelderexSignOnActivity::class.java)
        assertEquals(signOn.getString(R.string.title_sign_on), signOn.title())
        // Both code sign-on fields show their hints and leave input unmasked.
        assertEquals(words(R.string.login_input_mobile, R.string.login_input_vcode).map { it to false }, signOn.fields(R.id.et_mobile, R.id.et_code))
        val byPassword = open(WelderexSignOnActivity::class.java, Intent().putExtra("action_switch_mobile_login", false))
        assertEquals(listOf(byPassword.getString(R.string.login_input_password) to true), byPassword.fields(R.id.et_password))
        val signUp = open(WelderexSignUpActivity::class.java)
        assertEquals(signUp.getString(R.string.sign_up_by_email_title), signUp.title())
        assertEquals(listOf(signUp.getString(R.string.login_input_email) to false) + words(R.string.login_input_password, R.string.register_pwd_confirm_hint).map { it to true },
            signUp.fields(R.id.input_user_email, R.id.input_user_pwd, R.id.input_user_pwd_confirm))

        // The account pages need a signed-in user, so one is registered and stored before they
        // open.
        val user = server.register("13800000000", "secret1")
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        assertEquals(words(R.string.getpwd_comfirmpwd_hint).map { it to true }, open(WelderexSetPasswordActivity::class.java).fields(R.id.input_pwd))
        assertEquals(words(R.string.register_name_hint).map { it to false }, open(WelderexSetUserNameActivity::class.java).fields(R.id.name_input))
        assertEquals(words(R.string.login_input_email).map { it to false }, open(WelderexBindEmailActivity::class.java).fields(R.id.email_input))
        assertEquals(StartHost.app.getString(R.string.reset_pwd_title), open(WelderexResetPasswordActivity::class.java).title())
    }
}
