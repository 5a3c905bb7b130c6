package cn.telleto.android.digitize

import androidx.appcompat.app.AlertDialog
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.view.View
import android.widget.TextView
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.ui.collection.ui.CollectionGridActivity
import com.welderex.collection.ui.collection.ui.CollectionWordActivity
import com.welderex.collection.ui.collection.ui.QrImportResultActivity
import com.welderex.collection.ui.collection.ui.QrScanActivity
import welderex.hub.DialogHelper
import com.welderex.framework.api.WelderexAppDBApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The vocabulary book's folders and words, as a new user keeps them. */
@RunWith(RobolectricTestRunner::class)
class CollectionsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun agree() { StartHost.agreeToPolicy() }

    // The framework's started flag is process-wide; the next test's new application starts it afresh.
    @After fun releaseApplication() = StartHost.release()

    private fun openGrid() = Robolectric.buildActivity(CollectionGridActivity::class.java).setup()

    /** Types [name] into the shown input dialog and confirms it. */
    private fun enterName(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_input)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        StartHost.idle()
    }

    private fun folderNames(): List<String> {
        val names = mutableListOf<String>()
        WelderexAppDBApi.getDatabase(false)!!.rawQuery("SELECT name FROM table_scb_categoery_new WHERE type = 1 AND state != 3", null).use {
            while (it.moveToNext()) names += it.getString(0)
        }
        return names
    }

    /** Waits for the screen to show [text] (its data loads off the main thread). */
    private fun shows(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Runs the main looper until [done] holds (the screens' work runs off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(100) }
        assertTrue(done())
    }

    @Test fun foldersAreCreatedRenamedAndDeleted() {
        val grid = openGrid()
        val before = folderNames()
        // An empty name adds no folder.
        compose.onNodeWithText("添加单词本").performClick()
        enterName("")
        assertEquals(before, folderNames())
        compose.onNodeWithText("添加单词本").performClick()
        enterName("Travel")
        // A second new folder gets its own id and leaves the first in place.
        compose.onNodeWithText("添加单词本").performClick()
        enterName("Sports")
        assertEquals(before + "Travel" + "Sports", folderNames())
        shows("Travel")

        // Opened anew, the screen shows the folder again; a long press enters editing, a second renames.
        grid.pause().stop().destroy()
        openGrid()
        shows("Travel")
        compose.onNodeWithText("Travel", substring = true).performTouchInput { longClick() }
        compose.onNodeWithText("Travel", substring = true).performTouchInput { longClick() }
        enterName("Trips")
        shows("Trips")
        compose.onNodeWithText("Trips", substring = true).performClick()
        compose.onNodeWithText("删除").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm_btn).performClick()
        waitFor { folderNames() == before + "Sports" }
    }

    @Test fun aCollectedWordIsCountedInItsFolderAndTakenOut() {
        val uwid = "587800006"
        // The word page's collect button puts a word into the default folder.
        val fid = DBCollectionApi.getDefaultCollectionFid(1)
        DBCollectionApi.addCollectionWord(1, fid, uwid)
        val grid = openGrid().get()
        shows("Vocabulary")
        compose.onNode(hasText("Vocabulary") and hasText("1")).performClick()
        val opened = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(CollectionWordActivity::class.java.name, opened.component!!.className)
        assertEquals(fid, opened.getIntExtra("extra_item_id", 0))

        // Collected again, the page opens the folder picker; tapping the folder's mark takes the word out.
        DialogHelper.showAddCollection(grid, 1, uwid)
        StartHost.idle()
        val picker = grid.supportFragmentManager.findFragmentByTag("DialogAddCollection") as DialogFragment
        waitFor { picker.requireView().findViewById<View>(R.id.iv_selected) != null }
        picker.requireView().findViewById<View>(R.id.iv_selected).performClick()
        assertFalse(DBCollectionApi.isWordInCollection(uwid))
        // The picker's close mark shows, and a tap on it closes the picker.
        val close = picker.requireView().findViewById<View>(R.id.iv_dialog_close)
        assertTrue(close.isShown && close.width > 0 && close.height > 0)
        close.performClick()
        waitFor { !picker.isAdded }
    }

    @Test fun aScannedCodeOpensTheImportOfTheFolderWhichRefusesAnUnknownCode() {
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(StartHost.app, QrScanActivity::class.java).putExtra("extra_fav_type", 1).putExtra("extra_fid", 50001)
        val scan = Robolectric.buildActivity(QrScanActivity::class.java, intent).setup().get()
        StartHost.idle()
        // The scanner's decoder hands its text to the page.
        scan.qrCodeFragment!!.onResult("https://example.org/scb?id=1")
        val import = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(QrImportResultActivity::class.java.name, import.component!!.className)
        assertEquals("https://example.org/scb?id=1", import.getStringExtra("extra_qrcode"))
        assertEquals(50001, import.getIntExtra("extra_fid", 0))
        // A code the collection server does not confirm ends on the scan-tip (wrong code) screen.
        Robolectric.buildActivity(QrImportResultActivity::class.java, import).setup()
        shows("扫码提示")
    }

    @Test fun theScanPagesBackButtonClosesIt() {
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(StartHost.app, QrScanActivity::class.java).putExtra("extra_fav_type", 1).putExtra("extra_fid", 50001)
        val scan = Robolectric.buildActivity(QrScanActivity::class.java, intent).setup().get()
        StartHost.idle()
        scan.qrCodeFragment!!.requireView().findViewById<View>(R.id.iv_back).performClick()
        assertTrue(scan.isFinishing)
    }

    @Test fun aFoldersPlayWordPlaysItsWordsThroughWithoutAnotherTap() {
        val fid = DBCollectionApi.getDefaultCollectionFid(1)
        listOf("587800001", "587800002").forEach { DBCollectionApi.addCollectionWord(1, fid, it) }
        // The home registers the app's collection callback, which starts the auto-play.
        StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        openGrid()
        shows("播放")
        compose.onNode(hasText("播放") and hasAnyAncestor(hasText("Vocabulary"))).performClick()
        val play = StartHost.create(shadowOf(StartHost.app).nextStartedActivity) as WordAutoplayActivity
        // The first word shows, then after the interval the next one follows by itself.
        val progress = play.findViewById<TextView>(R.id.tv_toolbar_right1)
        waitFor { progress.text == "1/2" }
        waitFor { progress.text == "2/2" }
        assertEquals("学", play.findViewById<TextView>(R.id.tv_word_key).text.toString())
    }
}
