package cn.telleto.android.digitize

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.View
import com.google.gson.Gson
import com.huawei.hms.mlsdk.text.MLText
import com.welderex.lib.ocr.OcrHistoryActivity
import com.welderex.lib.ocr.PhotoEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import welderex.hub.AnalyzeSuccessListener

/** Issue 5 (offline packages, stroke order, follow-reading scoring) and issue 8's OCR history. */
@RunWith(RobolectricTestRunner::class)
class DictMoreJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    @Test fun aRecognisedPhotoRegionIsSavedInTheOcrHistory() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(chars).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(chars).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, android.graphics.Rect(0, 0, 1920, 1080))
        shadowOf(chars).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().apply { listOf(0x22, 0x23, 0x21).forEach { f -> listOf(Size(640, 480), Size(320, 240)).forEach { addOutputSize(f, it) } } }.build())
        shadowOf(StartHost.app.getSystemService(CameraManager::class.java)).addCamera("0", chars)
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.CAMERA)
        val editor = StartHost.create(Intent(StartHost.app, PhotoEditorActivity::class.java)) as PhotoEditorActivity
        // The painted region as the highlighter crops it, and the analyser's answer for it.
        editor.currentBitmap = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val text = Gson().fromJson("""{"plates":[{"blockList":[{"value":"Hello world","languageList":[{"language":"en"}],
            "rect":{"left":0,"top":0,"right":200,"bottom":40}}]}]}""", MLText::class.java)
        AnalyzeSuccessListener(editor).onSuccess(text)
        StartHost.idle()
        val history = StartHost.create(Intent(StartHost.app, OcrHistoryActivity::class.java)) as OcrHistoryActivity
        repeat(3) { StartHost.idle(1); Thread.sleep(300) }
        assertEquals(View.GONE, history.mDataBinding.emptyView.visibility)
        assertEquals("en", history.adapter.items!![1].language)
        assertEquals("Hello world", Gson().fromJson(history.adapter.items!![1].recognize, MLText::class.java).stringValue)
    }
}
