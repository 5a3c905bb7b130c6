/*
 * Exercises dictionary features below the screens: a package download through the resource dialog
 * against a local AppServer, then install and delete, the stroke-order dialog's web page, and an
 * OCR result saved into the history. Each test first agrees to the policy, and releaseApplication
 * stops a server if one was started before it releases the application. Components are driven
 * directly, with dialogs shown on a created home activity and listeners called with prepared
 * results, and the looper is stepped between actions.
 */
package cn.telleto.android.digitize

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Environment
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cn.telleto.android.digitize.module.dict.ui.BihuaSingleWebFragment
import cn.telleto.android.digitize.module.dict.ui.BihuaWebPagerDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.pojo.CikuBaoBean
import cn.telleto.android.digitize.pojo.OffLinePackageInfo
import cn.telleto.android.digitize.repo.network.OfflineCikuInstaller
import welderex.hub.Prefs
import cn.telleto.android.digitize.widgets.dialog.DialogResourceDownload
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppLexiconApi
import welderex.hub.WelderexPathApi
import com.welderex.request.api.WelderexRequestDns
import com.google.gson.Gson
import com.huawei.hms.mlsdk.text.MLText
import com.welderex.lib.ocr.OcrHistoryActivity
import com.welderex.lib.ocr.PhotoEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StreamConfigurationMapBuilder
import server.AppServer
import welderex.hub.AnalyzeSuccessListener
import java.io.File

/** Offline dictionary packages, stroke order and the OCR history. */
@RunWith(RobolectricTestRunner::class)
class DictMoreJobsTest {
    /**
     * The returned intent is not needed here.
     */
    @Before fun agree() { StartHost.agreeToPolicy() }

    /**
     * Set only by the package test; null otherwise, so the stop is skipped.
     */
    private var server: AppServer? = null

    @After fun releaseApplication() {
        server?.stop()
        StartHost.release()
    }

    @Test fun anOfflineDictionaryPackageDownloadsInstallsAndDeletes() {
        // Stored in the field straight away, so releaseApplication stops it.
        val server = AppServer(File("target/server"), 0).also { this.server = it }
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        // Gives the data directory 100,000 blocks in the shadowed StatFs, all free and available,
        // so a space query there reports room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        server.packages.mkdirs()
        // One tab-separated line as the package body; the same text must come back after the
        // download.
        File(server.packages, "offline_demo.adgz").writeText("900001\tcatalogue\tcatalogue: a list of items\n")
        // The home activity supplies the fragment manager the dialog is shown on.
        val home = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName)) as FragmentActivity
        val dialog = DialogResourceDownload().apply {
            arguments = bundleOf("extra_description" to "Offline dictionary", "extra_package_name" to "offline_demo", "extra_package_type" to 0)
        }
        dialog.show(home.supportFragmentManager, "download")
        StartHost.idle()
        dialog.requireView().findViewById<View>(R.id.tv_start).performClick()
        // The package is asked for, fetched slice by slice from the mirror, checked and moved to download/; the dialog closes.
        repeat(60) { if (dialog.isAdded) { StartHost.idle(1); Thread.sleep(200) } }
        assertFalse(dialog.isAdded)
        val downloaded = File(WelderexPathApi.getDataPath(StartHost.app, "download/") + "offline_demo.adgz")
        // Identical text means the slices were joined whole and in order.
        assertEquals(File(server.packages, "offline_demo.adgz").readText(), downloaded.readText())
        // Installing unpacks it into data/ and keeps its version; deleting removes it.
        val offered = CikuBaoBean().apply { packages = listOf(OffLinePackageInfo().apply { id = "31"; v = "2"; packagename = "offline_demo.adgz" }) }
        // The installer is called with the package's address and reports success as true.
        assertTrue(OfflineCikuInstaller(offered)("https://dl.service-host.example/offline_demo.adgz"))
        assertTrue(WelderexAppLexiconApi.isLexiconHasInstall("offline_demo"))
        // The stored version 2 is read under a key that ends in the package id 31.
        assertEquals("2", Prefs.getSharedPreferences().getString("157_31", ""))
        assertTrue(WelderexAppLexiconApi.deleteInstalledLexicon("offline_demo"))
        assertFalse(WelderexAppLexiconApi.isLexiconHasInstall("offline_demo"))
    }

    @Test fun aCharactersStrokePageLoadsWithItsStrokeData() {
        val home = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName)) as FragmentActivity
        // The arguments give the character's uwid and the character itself.
        val dialog = BihuaWebPagerDialogFragment().apply { arguments = bundleOf("extra_bihua_uwid" to "587800001", "extra_bihua_key" to "学") }
        dialog.show(home.supportFragmentManager, "bihua")
        // Three rounds of one step and 300 ms give the dialog time to create its page and read the
        // strokes.
        repeat(3) { StartHost.idle(1); Thread.sleep(300) }
        // single() fails unless exactly one page fragment is there.
        val page = dialog.childFragmentManager.fragments.single() as BihuaSingleWebFragment
        // The web view is the first child of the content container.
        val web = (page.requireView().findViewById<ViewGroup>(R.id.webview_content)).getChildAt(0) as WebView
        // The page opens only once the character's strokes were read from the shipped stroke data.
        assertEquals("https://localhost/lanmu/bihua/word.html", shadowOf(web).lastLoadedUrl)
        // The first tab is titled with the character.
        assertEquals("学", dialog.binding.tabBihuaKeys.getTabAt(0)!!.text)
        // The page itself comes from the app's page resources, with the function the strokes are handed to.
        assertTrue(page.onRequest("https://localhost/lanmu/bihua/word.html")!!.reader().readText().contains("function loadNewSvg"))
    }

    @Test fun aRecognisedPhotoRegionIsSavedInTheOcrHistory() {
        // The camera is registered as a back camera with full hardware level, 90° sensor
        // orientation and a 1920×1080 active array.
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(chars).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(chars).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, android.graphics.Rect(0, 0, 1920, 1080))
        shadowOf(chars).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().apply { listOf(0x22, 0x23, 0x21).forEach { f -> listOf(Size(640, 480), Size(320, 240)).forEach { addOutputSize(f, it) } } }.build())
        shadowOf(StartHost.app.getSystemService(CameraManager::class.java)).addCamera("0", chars)
        // Camera permission is granted before the editor is created.
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.CAMERA)
        val editor = StartHost.create(Intent(StartHost.app, PhotoEditorActivity::class.java)) as PhotoEditorActivity
        // The painted region as the highlighter crops it, and the analyser's answer for it.
        editor.currentBitmap = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Gson builds the result: one English block whose rect lies inside the bitmap.
        val text = Gson().fromJson("""{"plates":[{"blockList":[{"value":"Hello world","languageList":[{"language":"en"}],
            "rect":{"left":0,"top":0,"right":200,"bottom":40}}]}]}""", MLText::class.java)
        // The listener is given the result as the analyser would give it, with the editor as its
        // target; the idle lets the save run.
        AnalyzeSuccessListener(editor).onSuccess(text)
        StartHost.idle()
        val history = StartHost.create(Intent(StartHost.app, OcrHistoryActivity::class.java)) as OcrHistoryActivity
        // Three rounds of one step and 300 ms give the history time to load.
        repeat(3) { StartHost.idle(1); Thread.sleep(300) }
        // A hidden empty view means at least one record is listed.
        assertEquals(View.GONE, history.mDataBinding.emptyView.visibility)
        // Item 1 holds the saved record.
        assertEquals("en", history.adapter.items!![1].language)
        // The record stores the result as JSON; parsed back, its string value is the block's text.
        assertEquals("Hello world", Gson().fromJson(history.adapter.items!![1].recognize, MLText::class.java).stringValue)
    }
}
