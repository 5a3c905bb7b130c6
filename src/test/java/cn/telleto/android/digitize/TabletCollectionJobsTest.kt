package cn.telleto.android.digitize

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.ui.collection.ui.TabletCollectionActivity
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment
import com.welderex.collection.ui.collection.ui.WordInputActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.request.api.WelderexRequestDns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import welderex.hub.AccountUtils
import java.io.File

/** The vocabulary book on a tablet, folders on the left and the picked folder's words on the right. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
class TabletCollectionJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun agree() { StartHost.agreeToPolicy() }

    private var server: AppServer? = null

    @After fun releaseApplication() {
        // Signed out again (the account's backup preferences outlive the application), so the next test starts signed out.
        server?.let { WelderexAppDBApi.getDatabase(true)!!.execSQL("delete from table_framework_user_0000"); AccountUtils.saveUserInfo(null, null); it.stop() }
        StartHost.release()
    }

    private fun shows(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aFolderMadeOnTheTabletIsListedAndOpensBesideTheFolders() {
        // A signed-in user's home page on a tablet opens the tablet screen of the vocabulary book.
        val s = AppServer(File("target/server"), 0).also { server = it }
        WelderexRequestDns.getInstance().updateWelderexDnsData(s.dnsConfig().toString(), StartHost.app, false, "")
        val user = s.register("13800000000", "secret")
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        StartHost.create(Intent("action.dict.home.pad").setPackage(StartHost.app.packageName))
        shows("My favourite")
        compose.onNodeWithText("My favourite").performClick()
        val opened = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(TabletCollectionActivity::class.java.name, opened.component!!.className)
        val tablet = StartHost.create(opened) as TabletCollectionActivity

        compose.onNodeWithText("添加收藏夹").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_input)!!.setText("Travel")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        StartHost.idle()
        shows("Travel")
        // A word collected into the new folder is listed in the pane beside the folders once the folder is tapped.
        DBCollectionApi.addCollectionWord(1, DBCollectionApi.getCollectionList(1).single { it.name == "Travel" }.fid, "587800006")
        compose.onNodeWithText("Travel", substring = true).performClick()
        StartHost.idle()
        val detail = tablet.supportFragmentManager.findFragmentById(R.id.right_fragment_container) as TabletCollectionDetailFragment
        assertEquals("Travel", detail.typeName)
        repeat(50) { if ("朋友" in StartHost.screenTexts(tablet)) return@repeat; StartHost.idle(1); Thread.sleep(200) }
        assertTrue("朋友" in StartHost.screenTexts(tablet))
        // The folder's manage menu shows all its actions each once, by its word: its Sort row opens the sort
        // dialog, its Import row the input page for the folder.
        fun menuRows(): List<ViewGroup> {
            detail.requireView().findViewById<View>(R.id.tv_toolbar_right1).performClick()
            val menu = shadowOf(StartHost.app).latestPopupWindow.contentView as ViewGroup
            return (0 until menu.childCount).map { menu.getChildAt(it) as ViewGroup }.filter { it.isShown }
        }
        val words = menuRows().map { (it.getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("Copy", "Delete", "Import", "Move", "QR scan", "Show", "Sort"), words.sorted())
        menuRows()[words.indexOf("Sort")].performClick()
        StartHost.idle()
        assertTrue(StartHost.screenTexts(tablet).containsAll(listOf("A-Z", "Z-A")))
        menuRows()[words.indexOf("Import")].performClick()
        val input = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(WordInputActivity::class.java.name, input.component!!.className)
        assertEquals("Travel", input.getStringExtra("extra_name"))
    }
}
