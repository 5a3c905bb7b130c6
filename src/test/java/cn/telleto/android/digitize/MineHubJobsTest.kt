package cn.telleto.android.digitize

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.request.api.WelderexRequestDns
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.set.ui.SettingActivity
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
import server.AppServer
import java.io.File

/** Issue 4, job 8: the mine hub behind the home's settings icon, as a new user meets it; issue 31: the profile page. */
@RunWith(RobolectricTestRunner::class)
class MineHubJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /** The activities started since the last call, oldest first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(StartHost.app).nextStartedActivity }.toList()

    @Test fun settingsIconOpensTheMineHubWhoseLinksOpenSettingsPurchaseAndProfile() {
        val home = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        StartHost.idle(3)
        started()
        home.findViewById<android.view.View>(R.id.iv_home_setting).performClick()
        val mineIntent = started().last()
        assertEquals(UserMineInfoActivity::class.java.name, mineIntent.component?.className)

        val mine = StartHost.create(mineIntent)
        StartHost.idle(2)
        // A new user has bought nothing.
        assertTrue(StartHost.screenTexts(mine).toString(), StartHost.app.getString(R.string.need_pay) in StartHost.screenTexts(mine))
        started()
        fun open(id: Int): Intent = mine.findViewById<android.view.View>(id).performClick().let { StartHost.idle(1); started().last() }
        assertEquals(SettingActivity::class.java.name, open(R.id.tv_setting).component?.className)
        assertEquals(ProductPurchaseActivity::class.java.name, open(R.id.member_centre_ll).component?.className)
        val profile = open(R.id.fl_choose_role)
        assertEquals(UserInfoCollectActivity::class.java.name, profile.component?.className)
        assertEquals(2, profile.getIntExtra("extra_page_from", 0))
    }

    /** The chips shown on [root], by their text. */
    private fun chips(root: View): Map<String, CheckedTextView> =
        if (!root.isShown) emptyMap()
        else if (root is CheckedTextView) mapOf(root.text.toString() to root)
        else if (root is ViewGroup) (0 until root.childCount).fold(emptyMap<String, CheckedTextView>()) { all, i -> all + chips(root.getChildAt(i)) }
        else emptyMap()

    @Test fun profileFromHomeIsFilledAsAParentSubmittedKeptAndSent() {
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        val homeIntent = Intent("action.dict.home").setPackage(StartHost.app.packageName)
        val home = StartHost.create(homeIntent)
        StartHost.idle(3)
        started()
        home.findViewById<View>(R.id.ll_plan_role).performClick()
        val page = StartHost.create(started().last())
        fun pick(text: String) = (chips(page.window.decorView).getValue(text).parent as View).performClick().also { StartHost.idle(1) }
        val submit = page.findViewById<View>(R.id.material_button)
        assertEquals(listOf("教师", "学生家长", "小学生", "初中生", "高中生", "大学生", "研究生", "上班族", "退休人员", "其他"), chips(page.window.decorView).keys.toList())
        assertFalse(submit.isEnabled)

        pick("学生家长")
        assertEquals(page.getString(R.string.child_role_title), page.findViewById<TextView>(R.id.tv_child_role_title).text.toString())
        assertEquals(listOf("学龄前", "小学", "初中", "高中"), chips(page.window.decorView).keys.drop(10))
        pick("初中")
        assertEquals(listOf("一年级", "二年级", "三年级"), chips(page.window.decorView).keys.drop(14))
        assertFalse(submit.isEnabled)
        pick("二年级")
        assertTrue(chips(page.window.decorView).getValue("二年级").isChecked)
        assertTrue(submit.isEnabled)

        submit.performClick()
        StartHost.await { page.isFinishing && server.labels.of("cid:" + WelderexAppRequestApi.getCid()) != null }
        val sent = server.labels.of("cid:" + WelderexAppRequestApi.getCid())!!
        assertEquals(listOf("学生家长", "初中", "二年级"), listOf(sent.getString("role"), sent.getString("schoolStage"), sent.getString("grade")))
        assertTrue(WelderexAppEnvApi.userTagData!!.contains("\"grade\":\"二年级\""))
        // Home shows the child's grade in place of the prompt to choose one.
        val homeAgain = StartHost.create(homeIntent)
        StartHost.await { homeAgain.findViewById<TextView>(R.id.tv_plan_role).text.toString() == "初二" }
        assertEquals("初二", homeAgain.findViewById<TextView>(R.id.tv_plan_role).text.toString())
        server.stop()
    }
}
