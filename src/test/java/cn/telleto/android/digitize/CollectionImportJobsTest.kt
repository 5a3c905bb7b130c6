package cn.telleto.android.digitize

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.welderex.collection.api.DBCollectionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.ui.collection.ui.QrImportResultActivity
import com.welderex.collection.ui.collection.ui.QrScanActivity
import com.welderex.collection.ui.dialog.DialogQrShareCategory
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.request.api.WelderexRequestDns
import server.AppServer
import welderex.hub.AccountUtils
import welderex.hub.CategoryShareViewModel
import java.io.File
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/** Words brought into a folder by scanning the code of a folder a user shares. */
@RunWith(RobolectricTestRunner::class)
class CollectionImportJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun agree() { StartHost.agreeToPolicy() }

    private var server: AppServer? = null

    @After fun releaseApplication() {
        // Signed out again (the account's backup preferences outlive the application), so the next test starts signed out.
        server?.let { WelderexAppDBApi.getDatabase(true)!!.execSQL("delete from table_framework_user_0000"); AccountUtils.saveUserInfo(null, null); it.stop() }
        StartHost.release()
    }

    /** Runs the main looper until [done] holds (the screens' work runs off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(100) }
        assertTrue(done())
    }

    private fun shows(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aSharedFoldersCodeImportsItsWords() {
        // A signed-in user's folder, synced to the server that stands in for the app's own.
        val s = AppServer(File("target/server"), 0).also { server = it }
        WelderexRequestDns.getInstance().updateWelderexDnsData(s.dnsConfig().toString(), StartHost.app, false, "")
        val user = s.register("13800000000", "secret")
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        DBCollectionApi.addCollectionFid(1, "Travel")
        val travel = DBCollectionApi.getCollectionList(1).single { it.name == "Travel" }
        DBCollectionApi.addCollectionWordsList(1, travel.fid, listOf("587800006", "587800007"))
        CollectionRequestApi.syncAllCollectionData(intArrayOf(1), true)
        val shared = DBCollectionApi.getCollectionList(1).single { it.name == "Travel" }

        // The folder's share dialog asks the server for a link and draws its code.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DialogQrShareCategory(shared).also { it.show(host.supportFragmentManager, "DialogQrShareCategory") }
        StartHost.idle()
        val share = ViewModelProvider(dialog)[CategoryShareViewModel::class.java]
        waitFor { share.pairState.value.first.isNotEmpty() }
        // The scanner's reader (ML Kit) can't run on this host, so the code drawn is read here and its text handed
        // where the camera hands its results.
        val code = share.bitmapState.value
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels)))).text

        // Another folder's scan page reads the code and opens the import of the shared folder's words.
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.CAMERA)
        val fid = DBCollectionApi.addCollectionFid(1, "Import")!!.fid
        val scan = Robolectric.buildActivity(QrScanActivity::class.java, Intent(StartHost.app, QrScanActivity::class.java)
            .putExtra("extra_fav_type", 1).putExtra("extra_fid", fid)).setup().get()
        StartHost.idle()
        scan.qrCodeFragment!!.onResult(text)
        val import = shadowOf(StartHost.app).nextStartedActivity
        assertEquals(QrImportResultActivity::class.java.name, import.component!!.className)
        val result = Robolectric.buildActivity(QrImportResultActivity::class.java, import).setup().get()
        shows("朋友")
        compose.onNodeWithText("Add to notebook").performClick()
        waitFor { DBCollectionApi.getCollectionWordUwids(1, fid).sorted() == listOf("587800006", "587800007") }
        // The import page closes once the words are in.
        waitFor { compose.waitForIdle(); result.isFinishing }
    }

    @Test fun aFoldersShareDialogIsShownAgainWhenItsScreenIsRecreated() {
        val s = AppServer(File("target/server"), 0).also { server = it }
        WelderexRequestDns.getInstance().updateWelderexDnsData(s.dnsConfig().toString(), StartHost.app, false, "")
        val user = s.register("13800000000", "secret")
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        DBCollectionApi.addCollectionFid(1, "Travel")
        CollectionRequestApi.syncAllCollectionData(intArrayOf(1), true)
        val shared = DBCollectionApi.getCollectionList(1).single { it.name == "Travel" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        DialogQrShareCategory(shared).show(host.get().supportFragmentManager, "DialogQrShareCategory")
        StartHost.idle()
        // As after a rotation: the screen and its open dialog are re-created from their saved state.
        host.recreate()
        StartHost.idle()
        shows("Travel")
    }
}
