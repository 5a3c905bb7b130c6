package cn.telleto.android.digitize

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.telleto.android.digitize.module.auth.ui.AppDetailActivity
import cn.telleto.android.digitize.module.dict.ui.LookupHistoryActivity
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.module.home.fragment.HomeCoursesFragment
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment
import cn.telleto.android.digitize.module.home.fragment.HomeMainNavigationFragment
import cn.telleto.android.digitize.module.home.fragment.HomePadLeftFragment
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.request.api.WelderexRequestClient
import com.welderex.request.api.WelderexRequestDns
import com.welderex.shop.ui.WelderexShopHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import java.io.File

/** The home of the app's default product type (8221), as a new user sees it after agreeing; reached from the guide page; its search pad; its shop tab; its keyboard tip's panel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private var server: AppServer? = null

    @After fun releaseApplication() { server?.stop(); StartHost.release() }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** [view] is shown whole inside the window (no parent cuts it off), with a size above zero. */
    private fun onScreen(view: View) {
        val at = IntArray(2).also(view::getLocationOnScreen)
        val window = view.rootView
        val seen = Rect()
        assertTrue("${if (view.id > 0) view.resources.getResourceEntryName(view.id) else (view as? TextView)?.text} at ${at.toList()} ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0 &&
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height &&
            view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
    }

    /** After the policy is agreed to, the app's server is at hand through the app's DNS table. */
    private fun serve(guide: Intent): Intent {
        server = AppServer(File("target/server"), 0).also { WelderexRequestDns.getInstance().updateWelderexDnsData(it.dnsConfig().toString(), StartHost.app, false, "") }
        return guide
    }

    @Test fun theGuideLeadsToTheSplitHomeShowingItsPanesAndTheDictionaryTab() {
        val guide = StartHost.create(serve(StartHost.agreeToPolicy())) as AppDetailActivity
        // The guide shows its page and a labelled button into the new version.
        val web = guide.findViewById<ViewGroup>(R.id.fl_fragment_container).getChildAt(0) as WebView
        assertEquals("https://localhost/upgrade/app.html", shadowOf(web).lastLoadedUrl)
        assertTrue(guide.onRequest("https://localhost/upgrade/app.html")!!.reader().readText().contains("The new version"))
        val button = guide.findViewById<TextView>(R.id.tv_switch_into_new)
        assertEquals(guide.getString(R.string.action_switch_into_new), button.text.toString())
        onScreen(button)
        button.performClick()

        val home = StartHost.create(StartHost.awaitStarted()!!) as FragmentActivity
        StartHost.idle(3)
        StartHost.screenshot(home, File("target/home.png"))
        // The search pad and the navigation pane stand side by side, the tab bar under the navigation pane.
        val pad = home.findViewById<View>(R.id.fragment_pad_left)
        val main = home.findViewById<View>(R.id.fragment_main)
        listOf(pad, main, home.findViewById(R.id.compose_bottom_navigation), main.findViewById(R.id.iv_tab_voice)).forEach(::onScreen)
        val mainAt = IntArray(2).also(main::getLocationOnScreen)[0]
        assertTrue("pad ${pad.left}..${pad.right}, main on screen at $mainAt", mainAt >= pad.right)
        val shown = fragments(home.supportFragmentManager).filter { it.isAdded }.map { it.javaClass }
        listOf(HomePadLeftFragment::class.java, HomeMainNavigationFragment::class.java, HomeDacapoFragment::class.java,
            HomeCoursesFragment::class.java, HomeDictIndexFragment::class.java).forEach { assertTrue("$it", it in shown) }
        // The dictionary tab's profile entry and settings icon.
        val dacapo = fragments(home.supportFragmentManager).single { it is HomeDacapoFragment }.requireView()
        onScreen(dacapo.findViewById(R.id.ll_plan_role))
        onScreen(dacapo.findViewById(R.id.iv_home_setting))
        // Its notices, app detail and search bar show and open their pages; the pad's and the tab's help icons show and open the help lessons, whose first opens its text.
        val helpLessons = listOf<View>(pad.findViewById(R.id.iv_using_help), dacapo.findViewById(R.id.iv_app_help)).map { help ->
            onScreen(help)
            help.performClick()
            StartHost.create(StartHost.awaitStarted()!!).also { lessons -> StartHost.await { "Using the pad" in StartHost.screenTexts(lessons) } }
        }
        helpLessons.map(StartHost::screenTexts).forEach { assertTrue(it.toString(), it.containsAll(listOf("App help", "Searching words", "Using the pad"))) }
        fun lessonRow(v: View): View? = if (v is TextView && v.text.toString() == "Searching words") v.parent as View else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { lessonRow(g.getChildAt(it)) } }
        lessonRow(helpLessons[1].window.decorView)!!.performClick()
        assertEquals(listOf("Searching words", "Type a word in the search box and tap one of the words listed to open its page."), StartHost.screenTexts(StartHost.create(StartHost.awaitStarted()!!)))
        mapOf(R.id.ic_home_notices to com.welderex.framework.repo.operation.widget.AppPromotionListActivity::class.java, R.id.iv_app_detail to AppDetailActivity::class.java,
            R.id.rv_home_main_search to cn.telleto.android.digitize.module.dict.ui.WordSearchActivity::class.java).forEach { (id, page) ->
            dacapo.findViewById<View>(id).also(::onScreen).performClick()
            assertEquals(page.name, shadowOf(StartHost.app).nextStartedActivity?.component?.className)
        }
        // The search pad's input tabs (each label on one line), its history (a new user has looked nothing up yet) and its search box.
        val tabs = ((pad.findViewById<ViewGroup>(R.id.keyboard_content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) as TextView } }
        assertEquals(listOf("键盘", "手写", "拍照", "模糊"), tabs.map { it.text.toString() })
        assertEquals(listOf(1, 1, 1, 1), tabs.map { it.lineCount })
        (tabs + pad.findViewById<TextView>(R.id.tv_empty) + pad.findViewById<View>(R.id.search_view)).forEach(::onScreen)
        assertEquals(StartHost.app.getString(R.string.no_history), pad.findViewById<TextView>(R.id.tv_empty).text.toString())
        // The shop tab shows the mall host's page, which lists the goods of the price data.
        compose.onNodeWithText("商城").assertIsDisplayed().performClick()
        StartHost.idle(2)
        val shop = fragments(home.supportFragmentManager).single { it is WelderexShopHomeFragment }.requireView() as ViewGroup
        onScreen(shop)
        val page = shadowOf(shop.getChildAt(0) as WebView).lastLoadedUrl
        assertEquals("https://mall.${AppServer.DOMAIN}:${server!!.port()}/index.php?mode=0", page)
        assertTrue(String(WelderexRequestClient.getBytes(page)!!).contains("<h3>Membership</h3><p>All dictionary content</p><p>30 <s>68</s></p>"))
        // The history's "look all" link shows its word and opens the look-up history, which loads.
        val lookAll = pad.findViewById<TextView>(R.id.look_all_search_history)
        assertEquals(home.getString(R.string.look_all_search_history), lookAll.text.toString())
        onScreen(lookAll)
        lookAll.performClick()
        val history = StartHost.create(shadowOf(StartHost.app).nextStartedActivity) as LookupHistoryActivity
        val loaded = { StartHost.screenTexts(history).let { home.getString(R.string.search_history_english) in it && home.getString(R.string.loading) !in it } }
        StartHost.await(loaded)
        assertTrue(StartHost.screenTexts(history).toString(), loaded())
    }

    @Test fun thePadTranslatesTheTypedSentencesWhenItsTranslationIsTapped() {
        StartHost.create(serve(StartHost.agreeToPolicy())).findViewById<View>(R.id.tv_switch_into_new).performClick()
        val pad = StartHost.create(StartHost.awaitStarted()!!).findViewById<View>(R.id.fragment_pad_left)
        val input = pad.findViewById<EditText>(R.id.search_view)
        val translate = pad.findViewById<TextView>(R.id.btn_show_translation)
        val result = { pad.findViewById<TextView?>(R.id.tv_translate_result)?.takeIf { it.isShown }?.text?.toString() }
        input.setText("老师和学生")
        StartHost.idle()
        // A sentence in the box brings up its delete control.
        onScreen(pad.findViewById(R.id.iv_input_sentence_del))
        onScreen(translate)
        translate.performClick()
        StartHost.await { result() == "teacher; student; pupil" }
        assertEquals("teacher; student; pupil", result())
        onScreen(pad.findViewById(R.id.tv_translate_result))
        // The edit control gives the box back for the next sentence.
        val edit = pad.findViewById<View>(R.id.iv_input_sentence_edit)
        onScreen(edit)
        edit.performClick()
        input.setText("我是学生")
        StartHost.idle()
        onScreen(translate)
        translate.performClick()
        StartHost.await { result() == "student; pupil" }
        assertEquals("student; pupil", result())
        onScreen(pad.findViewById(R.id.tv_translate_result))
    }

    @Test fun theKeyboardTipShowsOnAPanelOfItsOwn() {
        StartHost.create(serve(StartHost.agreeToPolicy())).findViewById<View>(R.id.tv_switch_into_new).performClick()
        val home = Robolectric.buildActivity(MainActivity::class.java, StartHost.awaitStarted()).setup().also { StartHost.opened += it }
        // Coming back to the home the second time, the user is shown the keyboard tip.
        repeat(2) { home.pause().resume(); StartHost.idle(1) }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_title_tv)
        assertEquals(home.get().getString(R.string.home_keyboard_default_title), title.text.toString())
        onScreen(title)
        // The tip's panel is drawn opaque around its text, so the page beneath does not show through it.
        val panel = title.parent as View
        val drawn = Bitmap.createBitmap(panel.width, panel.height, Bitmap.Config.ARGB_8888).also { panel.draw(Canvas(it)) }
        assertEquals(255, Color.alpha(drawn.getPixel(panel.width / 2, panel.paddingTop / 2)))
    }
}
