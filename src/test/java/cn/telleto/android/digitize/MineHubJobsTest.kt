package cn.telleto.android.digitize

import android.content.Intent
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.set.ui.SettingActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 4, job 8: the mine hub behind the home's settings icon, as a new user meets it. */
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
}
