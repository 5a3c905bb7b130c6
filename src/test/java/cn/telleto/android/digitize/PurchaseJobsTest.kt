package cn.telleto.android.digitize

import android.content.Intent
import android.widget.TextView
import cn.telleto.android.digitize.module.dict.vm.WordDetailV5ViewModel
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.lua.pojo.HtmlLuaObject
import com.welderex.policy.ui.AppMemberServicePolicyView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 9: the purchase page shows the bundled prices, and buying through a pay channel leaves the user unpaid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    @Test fun purchasePageShowsPriceAndBuyingAnswersUnpaid() {
        val page = StartHost.create(Intent("action.dict.purchase").setPackage(StartHost.app.packageName)
            .putExtra("extra_key_grant", "2054914"))
        repeat(20) { if (page.findViewById<TextView>(R.id.tv_pay_price).text.isEmpty()) { StartHost.idle(1); Thread.sleep(500) } }
        assertEquals("30", page.findViewById<TextView>(R.id.tv_pay_price).text.toString())
        assertTrue("68" in StartHost.screenTexts(page))
        assertEquals(StartHost.app.getString(R.string.alipay), page.findViewById<TextView>(R.id.tv_select_pay_type).text.toString())

        page.findViewById<AppMemberServicePolicyView>(R.id.content_member_service_policy).checkBox.isChecked = true
        shadowOf(StartHost.app).clearNextStartedActivities()
        page.findViewById<TextView>(R.id.tv_purchase_commit).performClick()
        StartHost.idle(3)
        assertFalse(WelderexAppAuthApi.isAuthorize("2054914"))
        assertNull(shadowOf(StartHost.app).nextStartedActivity)
        assertTrue(page is ProductPurchaseActivity && !page.isFinishing)
    }

    @Test fun wordPageScriptBuildsTheHtmlOfThePageData() {
        val data = HtmlLuaObject().apply { json = """{"_json":{"word":"a<b"}}""" }
        val html = WordDetailV5ViewModel().daoLua.executeLuaFunction("main4Android.lua", "html4Android", data)
        assertTrue(html, html.startsWith("<html>") && "a&lt;b" in html)
    }
}
