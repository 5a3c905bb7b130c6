/*
 * Robolectric tests that drive real screens through StartHost and check what they show and do: the
 * purchase page, the locked-video sheet on the microlesson index, the member centre's title and
 * buttons, account-name masking and the Lua script engine. Every test runs between agree and
 * releaseApplication. A test opens a page with StartHost.create, then waits for content that loads
 * late, either with a bounded idle-and-sleep loop or with StartHost.await. Started activities are
 * read from the application shadow's queue, so a test clears that queue before any step whose
 * launches it checks.
 */
package cn.telleto.android.digitize

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.home.ui.MicrolessonIndexActivity
import org.json.JSONObject
import org.robolectric.annotation.GraphicsMode
import welderex.hub.AppModuleCache
import welderex.hub.LuaScriptEngine
import welderex.hub.ThemeFileLoader
import com.welderex.lua.listener.OnWelderexLocalFileLoadListener
import android.content.Context
import android.widget.TextView
import cn.telleto.android.digitize.module.dict.vm.WordDetailV5ViewModel
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.lua.pojo.HtmlLuaObject
import com.welderex.policy.ui.AppMemberServicePolicyView
import com.welderex.policy.ui.AppWebShowActivity
import cn.telleto.android.digitize.widgets.dialog.DialogPayCtypeSelector
import welderex.hub.PrefsHelper
import welderex.hub.PrivacyMasker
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

/** The purchase page shows the bundled prices, and buying through a pay channel leaves the user unpaid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {
    /**
     * Runs before every test, so each page a test opens finds the policy already agreed.
     */
    @Before fun agree() { StartHost.agreeToPolicy() }

    /**
     * JUnit runs this after every test, even one that fails, so the next test starts from a
     * released application.
     */
    @After fun releaseApplication() = StartHost.release()

    @Test fun purchasePageShowsPriceAndBuyingAnswersUnpaid() {
        // The server offers WeChat pay beside Alipay, as its price answer's pay types say.
        PrefsHelper.put("0", "wys_lwddgjyycd_8027", "wx_pay_support", "true")
        // The grant id passed here is the same one whose authorization is checked after the
        // purchase tap.
        val page = StartHost.create(Intent("action.dict.purchase").setPackage(StartHost.app.packageName)
            .putExtra("extra_key_grant", "2054914"))
        // Polls at most 20 times, idling the looper and sleeping 500 ms each time, which is about
        // 10 s in all. If the price never fills, the loop ends quietly and the next assertion
        // fails.
        repeat(20) { if (page.findViewById<TextView>(R.id.tv_pay_price).text.isEmpty()) { StartHost.idle(1); Thread.sleep(500) } }
        assertEquals("30", page.findViewById<TextView>(R.id.tv_pay_price).text.toString())
        // The second price only has to appear somewhere on screen, while the first must be the
        // exact text of the price view.
        assertTrue("68" in StartHost.screenTexts(page))
        assertEquals(StartHost.app.getString(R.string.alipay), page.findViewById<TextView>(R.id.tv_select_pay_type).text.toString())
        // The pay-type row shows the chosen type, and a tap on it opens the pay-type choice.
        val payType = page.findViewById<View>(R.id.ll_select_pay_type)
        // Checking the parent by identity proves the label sits inside the clickable row, so a tap
        // on the label is a tap on the row.
        assertTrue(payType.isShown && payType.height > 0 && page.findViewById<View>(R.id.tv_select_pay_type).parent === payType)
        payType.performClick()
        StartHost.idle(1)
        // The cast fails the test if no fragment has this tag, which would mean the tap did not
        // open the chooser. The chooser is then dismissed so it is gone before the privacy link is
        // tapped.
        val chooser = (page as ProductPurchaseActivity).supportFragmentManager.findFragmentByTag("DialogPayCtypeSelector") as DialogPayCtypeSelector
        chooser.dismiss()
        // The privacy link shows its word and opens the privacy page.
        val privacy = page.findViewById<TextView>(R.id.tv_member_server_privacy)
        assertTrue(privacy.isShown && privacy.width > 0 && privacy.text.isNotEmpty())
        privacy.performClick()
        // nextStartedActivity takes the intent off the shadow's queue, and the !! fails the test
        // when the link started nothing.
        assertEquals(AppWebShowActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity!!.component!!.className)

        // The policy box is ticked and the launch queue cleared, so the null check after the
        // commit reflects only what the commit started.
        page.findViewById<AppMemberServicePolicyView>(R.id.content_member_service_policy).checkBox.isChecked = true
        shadowOf(StartHost.app).clearNextStartedActivities()
        page.findViewById<TextView>(R.id.tv_purchase_commit).performClick()
        StartHost.idle(3)
        // After the commit the grant stays unauthorized, nothing new is launched and the page
        // stays open.
        assertFalse(WelderexAppAuthApi.isAuthorize("2054914"))
        assertNull(shadowOf(StartHost.app).nextStartedActivity)
        assertTrue(page is ProductPurchaseActivity && !page.isFinishing)
    }

    @Test fun theSheetOfferingALockedVideoIsOpaqueOverThePage() {
        // Seeds the module cache with one item under the same dtype that the index intent then
        // asks for.
        AppModuleCache.ModuleHelper.setItems("8221", JSONObject().put("5031",
            JSONObject().put("id", "900501").put("dtype", "5031").put("title", "汉字微课").put("category", "0")), null)
        val index = StartHost.create(Intent().setClassName(StartHost.app, MicrolessonIndexActivity::class.java.name).putExtra("key_module_dtype", "5031"))
        val rows = index.findViewById<RecyclerView>(R.id.recycle_view)
        // This is a lambda, so every call reads the list's current children again and the result
        // stays right after rebinding. A row that is not a ViewGroup whose first child is a
        // TextView makes the cast throw.
        val locked = { rows.children.firstOrNull { ((it as ViewGroup).getChildAt(0) as TextView).text == "friend" } }
        StartHost.await { locked() != null }
        locked()!!.performClick()
        StartHost.await { "VIP purchase now" in StartHost.screenTexts(index) }
        // The sheet may sit in its own window, so every window of the page is searched and the
        // first that holds it is used.
        val sheet = StartHost.windows(index).firstNotNullOf { it.findViewById<View>(R.id.bottom_sheet) }
        assertTrue(sheet.isShown && sheet.background?.opacity == PixelFormat.OPAQUE)
    }

    /**
     * Native graphics mode makes root.draw produce real pixels, which the colour comparison below
     * needs.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theMemberCentresTitleReadsOverItsHeaderAndItsBackControlCloses() {
        val mine = StartHost.create(Intent().setClassName(StartHost.app, UserMineInfoActivity::class.java.name))
        mine.findViewById<View>(R.id.member_centre_ll).performClick()
        StartHost.idle(1)
        // Creates the page from the intent that the member-centre tap queued.
        val page = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        StartHost.await { page.findViewById<TextView>(R.id.tv_pay_price).text.isNotEmpty() }
        // The title's colour stands apart from what is drawn behind it.
        val title = page.findViewById<TextView>(R.id.tv_toolbar_title)
        val root = page.window.decorView
        // Draws the whole decor view into an ARGB bitmap of the same size.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val at = IntArray(2).also(title::getLocationInWindow)
        // Takes the pixel one step inside the title's top-left corner, in window coordinates.
        val behind = shot.getPixel(at[0] + 1, at[1] + 1)
        // Adds the absolute differences of the red, green and blue bytes (shifts 16, 8 and 0),
        // leaving alpha out, so the sum runs from 0 to 765. For example, white behind black text
        // gives 255 × 3 = 765, which passes the test's threshold of 200.
        val diff = listOf(16, 8, 0).sumOf { Math.abs((behind shr it and 255) - (title.currentTextColor shr it and 255)) }
        // The failure message carries the pixel in hex together with the title text.
        assertTrue("${Integer.toHexString(behind)} behind ${title.text}", title.isShown && title.text.isNotEmpty() && diff > 200)
        // One purchase button shows while the page's own is on screen.
        assertTrue(page.findViewById<View>(R.id.tv_purchase_commit).isShown && !page.findViewById<View>(R.id.tv_purchase_commit_floating).isShown)
        val back = page.findViewById<View>(R.id.iv_back)
        assertTrue(back.isShown && back.width > 0 && back.height > 0)
        back.performClick()
        // A back tap only has to start finishing the page.
        assertTrue(page.isFinishing)
    }

    // The member page masks the account name: a short all-digit one or a six-character email too.
    @Test fun shortAccountNamesAreMasked() = assertEquals("123****|a****@b.cn", PrivacyMasker.mask("12345") + "|" + PrivacyMasker.mask("a@b.cn"))

    @Test fun wordPageScriptBuildsTheHtmlOfThePageData() {
        // The page data is wrapped under _json, and its word holds a '<' that the HTML must
        // escape.
        val data = HtmlLuaObject().apply { json = """{"_json":{"word":"a<b"}}""" }
        // Runs html4Android from main4Android.lua through the view model's own script engine.
        val html = WordDetailV5ViewModel().daoLua.executeLuaFunction("main4Android.lua", "html4Android", data)
        assertTrue(html, html.startsWith("<html>") && "a&lt;b" in html)
    }

    // A script that fails as it runs reports its error, and what it printed does not lead the next script's output.
    @Test fun aFailingScriptReportsItsErrorAndLeavesNoOutputBehind() {
        // Each engine gets its own StringBuilder, and its printed output collects there.
        val lua = LuaScriptEngine().apply { context = StartHost.app; stringBuilder = StringBuilder() }
        // The chunk prints before it raises, so the next assertion can tell whether that print
        // leaked into later output.
        val error = runCatching { lua.runLuaChunk("a", "println('x') error('boom')".toByteArray()) }.exceptionOrNull()
        assertTrue("$error", error?.message.orEmpty().contains("boom"))
        // The output is "y" followed by a tab, with no leading "x" from the failed chunk.
        assertEquals("y\t", lua.runLuaChunk("b", "println('y')".toByteArray()))
    }

    // A script function is run from the file named in the call, also when an earlier call named another file.
    @Test fun aScriptFunctionRunsFromTheFileItNames() {
        // The loader serves every file as a function that returns the file name asked for, so each
        // result shows which file ran.
        val lua = LuaScriptEngine().apply {
            context = StartHost.app; stringBuilder = StringBuilder()
            resourceLoader = ThemeFileLoader().apply { context = StartHost.app; fileLoadListener = object : OnWelderexLocalFileLoadListener {
                override fun onLocalFileLoad(context: Context, dir: String, fileName: String) = "function f(o) return '$fileName' end".byteInputStream()
            } }
        }
        // The third call names "a" again after "b", proving the earlier load does not stick. The
        // results also show that the loader receives the name with ".lua" added.
        assertEquals(listOf("a.lua", "b.lua", "a.lua"), listOf("a", "b", "a").map { lua.executeLuaFunction(it, "f", HtmlLuaObject()) })
    }
}
