package cn.telleto.android.digitize

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexSetUserNameActivity
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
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

    private fun <T> await(what: () -> T?): T? {
        repeat(100) { StartHost.idle(1); what()?.let { return it }; Thread.sleep(100) }
        return null
    }

    private fun open(page: Class<*>, intent: Intent = Intent()): Activity = StartHost.create(intent.setClassName(StartHost.app, page.name))

    private fun Activity.enter(vararg idsAndTexts: Pair<Int, String>) = idsAndTexts.forEach { findViewById<EditText>(it.first).setText(it.second) }

    private fun Activity.shows(text: String) = await { text.takeIf { it in StartHost.screenTexts(this) } }

    @Test fun signInWithTheCodeSentToThePhone() {
        val signOn = open(WelderexSignOnActivity::class.java)
        signOn.enter(R.id.et_mobile to "13900000000")
        signOn.findViewById<View>(R.id.tv_get_code).performClick()
        val code = await { server.codes["13900000000"] }!!
        signOn.findViewById<CompoundButton>(R.id.tv_privacy_title).isChecked = true
        signOn.enter(R.id.et_code to if (code == "000000") "111111" else "000000")
        signOn.findViewById<View>(R.id.btn_login).performClick()
        assertEquals("wrong code", signOn.shows("wrong code"))
        assertFalse(WelderexAppAccountApi.isLogin())
        signOn.enter(R.id.et_code to code)
        signOn.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(true, await { signOn.isFinishing.takeIf { it } })
        assertEquals("13900000000", WelderexAppAccountApi.getLoginUserInfo()!!.mobile)
    }

    @Test fun signInWithPasswordTakesOnlyTheRightOne() {
        val uid = server.register("13700000000", "secret1").getString("uid")
        val signOn = open(WelderexSignOnActivity::class.java, Intent().putExtra("action_switch_mobile_login", false))
        signOn.findViewById<CompoundButton>(R.id.tv_privacy_title).isChecked = true
        signOn.enter(R.id.et_account to "13700000000", R.id.et_password to "secret2")
        signOn.findViewById<View>(R.id.btn_login).performClick()
        assertEquals("wrong account or password", signOn.shows("wrong account or password"))
        signOn.enter(R.id.et_password to "secret1")
        signOn.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(true, await { signOn.isFinishing.takeIf { it } })
        assertEquals(uid, WelderexAppAccountApi.getCurrentLoginUserUid())
        assertEquals("1", WelderexAppAccountApi.getLoginUserInfo()!!.haspwd)
    }

    @Test fun userNameIsSetOnTheAccount() {
        val user = server.register("13800000000", "secret1")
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
        page.findViewById<View>(R.id.tv_use_original_version).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val signOn = StartHost.create(StartHost.awaitStarted()!!)
        signOn.enter(R.id.et_mobile to "13600000000")
        signOn.findViewById<View>(R.id.tv_get_code).performClick()
        signOn.findViewById<CompoundButton>(R.id.tv_privacy_title).isChecked = true
        signOn.enter(R.id.et_code to await { server.codes["13600000000"] }!!)
        signOn.findViewById<View>(R.id.btn_login).performClick()
        val notice = page.getString(R.string.prompt_account_not_auth_with_v6, page.getString(R.string.app_name))
        assertEquals(notice, page.shows(notice))
        assertFalse(WelderexAppAuthApi.isAuthorize("2054912", false) || WelderexAppAuthApi.isAuthorize("2054913", false))
    }
}
