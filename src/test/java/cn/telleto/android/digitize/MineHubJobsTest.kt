/*
 * Drives the mine hub, the settings page, the profile form and the help pages as a new user
 * reaches them, under Robolectric with native graphics. Each test starts from the intent the
 * policy step returns, which home() opens and leaves through its switch button to reach the home
 * screen. Started activities queue in Robolectric's shadow application, and started() drains that
 * queue, so each call sees only the starts since the call before; tap() relies on this to return
 * the start its own click caused. viewOf() finds views inside the home's nested fragments, and
 * chips() reads the profile form's choices by their text.
 */
package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.policy.ui.AppWebShowActivity
import com.welderex.policy.ui.HelpAndFeedbackActivity
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.request.api.WelderexRequestDns
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment
import cn.telleto.android.digitize.module.home.ui.HomeAiContentFragment
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.set.ui.SettingActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.io.File

/** The mine hub behind the settings icon, as a new user meets it; the profile page; each entry shown before it is tapped; the complaints page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineHubJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Set anew before every test; it is lateinit, so reading it before agree() runs throws.
     */
    private lateinit var guide: Intent

    @Before fun agree() { guide = StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /** The activities started since the last call, oldest first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(StartHost.app).nextStartedActivity }.toList()

    /** The home a new user lands on through the guide's button. */
    private fun home(): Activity {
        StartHost.create(guide).findViewById<View>(R.id.tv_switch_into_new).performClick()
        // The home is created from the intent the guide's button started; idling and then draining
        // the queue leaves later taps to see only their own starts.
        return StartHost.create(StartHost.awaitStarted()!!).also { StartHost.idle(3); started() }
    }

    /** The view [id] of the home's page [cls]. */
    private fun viewOf(home: Activity, cls: Class<*>, id: Int): View {
        // Walks the fragment tree depth first, each fragment followed by its children's fragments,
        // since the home's pages can sit in child fragment managers.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // single() throws when no fragment, or more than one, is of [cls], and requireView()
        // throws when the fragment has no view yet.
        return all((home as FragmentActivity).supportFragmentManager).single { cls.isInstance(it) }.requireView().findViewById(id)
    }

    /** [view] is shown inside the window, with a size above zero, and is tapped; the activity it starts. */
    private fun tap(view: View): Intent {
        val at = IntArray(2).also(view::getLocationOnScreen)
        // The message is built before the check runs, so a view without an id fails on its
        // entry-name lookup rather than on its bounds.
        assertTrue("${view.resources.getResourceEntryName(view.id)} at ${at.toList()} ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0 &&
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= view.rootView.width && at[1] + view.height <= view.rootView.height)
        view.performClick()
        StartHost.idle(1)
        // last() throws when the click started nothing; when it started several, the latest one is
        // returned.
        return started().last()
    }

    @Test fun theAiTabsIconsOpenPurchaseAndTheMineHubWhoseRowsOpenTheirPages() {
        val home = home()
        compose.onNodeWithText("小辞").performClick()
        // The tab switch is idled before viewOf() looks up the AI page's fragment, whose view must
        // already exist for requireView().
        StartHost.idle(2)
        assertEquals(ProductPurchaseActivity::class.java.name, tap(viewOf(home, HomeAiContentFragment::class.java, R.id.iv_home_vip)).component?.className)
        val mineIntent = tap(viewOf(home, HomeAiContentFragment::class.java, R.id.iv_home_setting))
        assertEquals(UserMineInfoActivity::class.java.name, mineIntent.component?.className)

        val mine = StartHost.create(mineIntent)
        StartHost.idle(2)
        // A new user has bought nothing.
        assertTrue(StartHost.screenTexts(mine).toString(), StartHost.app.getString(R.string.need_pay) in StartHost.screenTexts(mine))
        StartHost.screenshot(mine, File("target/mine.png"))
        // Drains the starts that creating the hub may have queued, so each open() below returns
        // only its own row's start.
        started()
        fun open(id: Int): Intent = tap(mine.findViewById(id))
        assertEquals(SettingActivity::class.java.name, open(R.id.tv_setting).component?.className)
        assertEquals(HelpAndFeedbackActivity::class.java.name, open(R.id.tv_feedback).component?.className)
        assertEquals(AppWebShowActivity::class.java.name, open(R.id.tv_about).component?.className)
        assertEquals(AppWebShowActivity::class.java.name, open(R.id.copyright).component?.className)
        assertEquals(ProductPurchaseActivity::class.java.name, open(R.id.member_centre_ll).component?.className)
        assertTrue(mine.findViewById<View>(R.id.tv_choose_role).isShown)
        val profile = open(R.id.fl_choose_role)
        assertEquals(UserInfoCollectActivity::class.java.name, profile.component?.className)
        // The extra defaults to 0 here, so a start without it fails against the expected 2.
        assertEquals(2, profile.getIntExtra("extra_page_from", 0))
    }

    @Test fun theSettingRowOpensSettingsWithEachRowShownAndCacheManageOffersTheCachesToClear() {
        val home = home()
        compose.onNodeWithText("小辞").performClick()
        StartHost.idle(2)
        val mine = StartHost.create(tap(viewOf(home, HomeAiContentFragment::class.java, R.id.iv_home_setting)))
        StartHost.idle(2)
        started()
        val settings = StartHost.create(tap(mine.findViewById(R.id.tv_setting)))
        StartHost.idle(1)
        StartHost.screenshot(settings, File("target/settings.png"))
        // Each row a new user is given, tappable on the window with its word; the debug rows stay hidden.
        for ((row, word) in listOf(R.id.sc_home_keyboard_switch to R.string.setting_home_keyboard_show, R.id.sc_overapp_status_switch to R.string.setting_quick_search_notification,
                R.id.word_define_show_ll to R.string.menu_word_define_show, R.id.tv_remind to R.string.study_remind, R.id.tv_cache_manage to R.string.clear_cache,
                R.id.tv_app_type_v5 to R.string.change_app_v5, R.id.tv_app_type_v6 to R.string.change_app_v6)) {
            val view = settings.findViewById<View>(row)
            val at = IntArray(2).also(view::getLocationOnScreen)
            // Only each row's bottom edge is checked against the window here, not its left, right
            // or top.
            assertTrue("${view.resources.getResourceEntryName(row)} at ${at.toList()} ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0 && at[1] + view.height <= view.rootView.height)
            assertTrue(settings.getString(word) in StartHost.screenTexts(settings))
        }
        // The debug row exists in the layout but must not show for this user.
        assertFalse(settings.findViewById<View>(R.id.tv_app_type_debug).isShown)

        settings.findViewById<View>(R.id.tv_cache_manage).performClick()
        StartHost.idle(1)
        // After the tap, the settings screen's texts must hold the clear-cache, history-cache and
        // confirm strings, all three at once.
        assertTrue(StartHost.screenTexts(settings).containsAll(listOf(settings.getString(R.string.clear_cache), settings.getString(R.string.cache_history), settings.getString(R.string.title_confirm))))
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
        val page = StartHost.create(tap(viewOf(home(), HomeDacapoFragment::class.java, R.id.ll_plan_role)))
        // The click goes to the chip's parent, not to the chip itself, and one idle lets the form
        // update before the next read.
        fun pick(text: String) = (chips(page.window.decorView).getValue(text).parent as View).performClick().also { StartHost.idle(1) }
        val submit = page.findViewById<View>(R.id.material_button)
        StartHost.screenshot(page, File("target/profile.png"))
        // chips() folds the children in layout order into an insertion-ordered map and skips
        // hidden branches, so the keys list the shown chips in screen order; here the ten roles
        // are all that show.
        assertEquals(listOf("教师", "学生家长", "小学生", "初中生", "高中生", "大学生", "研究生", "上班族", "退休人员", "其他"), chips(page.window.decorView).keys.toList())
        assertFalse(submit.isEnabled)

        pick("学生家长")
        assertEquals(page.getString(R.string.child_role_title), page.findViewById<TextView>(R.id.tv_child_role_title).text.toString())
        // Choosing the parent role shows four school stages after the ten roles, so dropping the
        // first 10 keys leaves just those stages.
        assertEquals(listOf("学龄前", "小学", "初中", "高中"), chips(page.window.decorView).keys.drop(10))
        pick("初中")
        // Picking 初中 shows three grades after the 10 roles and 4 stages, hence drop(14); submit
        // stays disabled until a grade is chosen.
        assertEquals(listOf("一年级", "二年级", "三年级"), chips(page.window.decorView).keys.drop(14))
        assertFalse(submit.isEnabled)
        pick("二年级")
        assertTrue(chips(page.window.decorView).getValue("二年级").isChecked)
        assertTrue(submit.isEnabled)

        submit.performClick()
        // Waits both for the form to close and for the server to hold a record under "cid:"
        // followed by this install's client id.
        StartHost.await { page.isFinishing && server.labels.of("cid:" + WelderexAppRequestApi.getCid()) != null }
        val sent = server.labels.of("cid:" + WelderexAppRequestApi.getCid())!!
        // The record carries the three chosen chips as role, schoolStage and grade.
        assertEquals(listOf("学生家长", "初中", "二年级"), listOf(sent.getString("role"), sent.getString("schoolStage"), sent.getString("grade")))
        // The grade is also kept locally, matched as its JSON text inside the stored user tags.
        assertTrue(WelderexAppEnvApi.userTagData!!.contains("\"grade\":\"二年级\""))
        // Home shows the child's grade in place of the prompt to choose one.
        val homeAgain = StartHost.create(homeIntent)
        // Stage 初中 with grade 二年级 shows as 初二 on the home's role line.
        StartHost.await { homeAgain.findViewById<TextView>(R.id.tv_plan_role).text.toString() == "初二" }
        assertEquals("初二", homeAgain.findViewById<TextView>(R.id.tv_plan_role).text.toString())
        server.stop()
    }

    @Test fun theComplaintsPageShowsItsTitleAndWhereToComplain() {
        val home = home()
        compose.onNodeWithText("小辞").performClick()
        StartHost.idle(2)
        val mine = StartHost.create(tap(viewOf(home, HomeAiContentFragment::class.java, R.id.iv_home_setting)))
        val help = StartHost.create(tap(mine.findViewById(R.id.tv_feedback)))
        // Home, mine hub, help page and complaints page are each reached by a tap, and tap()
        // checks every view on screen before clicking it.
        val complaints = StartHost.create(tap(help.findViewById(R.id.tv_complaint)))
        val texts = StartHost.screenTexts(complaints)
        for (id in listOf(R.string.feedback_complaint_title, R.string.feedback_complaint_report_email_address, R.string.feedback_complaint_report_phone_number))
            assertTrue(texts.toString(), complaints.getString(id) in texts)
        // The back control shows its image.
        assertTrue(complaints.findViewById<ImageView>(R.id.iv_back).let { it.isShown && it.drawable != null })
        // The feedback page's back and the help page's back show their images, and each tap leaves its page.
        val feedback = StartHost.create(tap(help.findViewById(R.id.tv_need_feedback)))
        // The feedback page is closed before the help page beneath it, and each back tap must
        // finish its own page.
        for ((page, id) in listOf(feedback to R.id.btn_back, help to R.id.iv_back)) {
            val back = page.findViewById<ImageView>(id)
            assertTrue(back.isShown && back.width > 0 && back.height > 0 && back.drawable != null)
            back.performClick()
            assertTrue(page.isFinishing)
        }
    }
}
