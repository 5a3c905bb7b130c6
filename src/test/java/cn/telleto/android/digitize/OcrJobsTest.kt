package cn.telleto.android.digitize

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowMultiSearch
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.huawei.hms.mlsdk.text.MLText
import com.welderex.lib.ocr.OcrHistoryActivity
import com.welderex.lib.ocr.OcrTextCompareActivity
import com.welderex.lib.ocr.PhotoEditorActivity
import com.welderex.lib.ocr.VoiceTranslationActivity
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.request.api.WelderexRequestDns
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import com.welderex.framework.api.WelderexAppFileApi
import server.AppServer
import welderex.hub.AnalyzeSuccessListener
import welderex.hub.CapturedBitmapRunnable
import welderex.hub.PhotoEditViewModel
import welderex.hub.saveOcrHistory
import java.io.File

/** Camera, OCR and translation: photo look-up and its history, text compare, voice translation. */
@RunWith(RobolectricTestRunner::class)
class OcrJobsTest {
    private lateinit var server: AppServer
    private lateinit var home: Activity

    @Before fun agree() {
        StartHost.agreeToPolicy()
        server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        // The home page registers the OCR module's listeners (photo search, translation checks).
        home = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After fun releaseApplication() {
        server.stop()
        StartHost.release()
    }

    private fun open(start: (Activity) -> Unit): Activity {
        start(home)
        return StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
    }

    private fun texts(activity: Activity): String {
        repeat(3) { StartHost.idle(1); Thread.sleep(300) }
        return StartHost.screenTexts(activity).joinToString(" | ")
    }

    /** Shown whole inside its window, with a size. */
    private fun onScreen(v: View) = assertTrue("${v.id} ${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0 &&
        Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height })

    private fun picture() = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

    /** The device's back camera with its flash unit, as CameraX finds it. */
    private fun backCamera() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(chars).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(chars).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(chars).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, android.graphics.Rect(0, 0, 1920, 1080))
        val map = StreamConfigurationMapBuilder.newBuilder()
        listOf(0x22, 0x23, 0x21).forEach { f -> listOf(Size(640, 480), Size(320, 240)).forEach { map.addOutputSize(f, it) } }
        shadowOf(chars).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build())
        shadowOf(StartHost.app.getSystemService(CameraManager::class.java)).addCamera("0", chars)
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test fun photoLookUpListsTheRecognisedWordsAndATappedWordOpensItsPage() {
        backCamera()
        // The camera is granted and bound; the frame comes in as the capture button hands it on.
        val editor = open { WelderexOcrPpModule.openPhotoEditor(it) } as PhotoEditorActivity
        texts(editor)
        listOf(editor.binding.btnExit, editor.binding.btnCapture).forEach(::onScreen)
        editor.binding.btnCapture.performClick()
        editor.viewModel.canSave.postValue(false)
        editor.runOnUiThread(CapturedBitmapRunnable(2, editor, picture()))
        StartHost.idle()
        assertEquals(View.VISIBLE, editor.binding.editModeLayout.visibility)
        onScreen(editor.binding.btnReset)
        // The user paints over a line of text: the painted region is cropped and handed to recognition.
        val drawing = editor.binding.photoEditorView.drawingView
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 300f).forEach { (action, x) ->
            drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 60f + x / 10, 0))
        }
        repeat(5) { StartHost.idle(1); Thread.sleep(200) }
        // No engine: recognition fails, nothing is highlighted and the editor returns to the camera.
        assertEquals(false, editor.viewModel.highlightResult.value)
        assertTrue(editor.currentBitmap!!.width < 400)
        assertEquals(View.VISIBLE, editor.binding.btnCapture.visibility)

        // The engine's model isn't served here, so it recognises nothing; its text comes in as the engine's task hands
        // its result on: to the success listener PhotoTextHighlighter adds, which passes the lines to the photo search.
        editor.runOnUiThread { AnalyzeSuccessListener(editor).onSuccess(Gson().fromJson("""{"plates":[{"blockList":[{"value":"学生和老师"}]}]}""", MLText::class.java)) }
        val dialog = { editor.supportFragmentManager.findFragmentByTag("DialogWordShowMultiSearch") as DialogWordShowMultiSearch? }
        StartHost.await { texts(editor).let { "学生" in it && "老师" in it } }
        assertTrue(texts(editor), "学生" in texts(editor) && "老师" in texts(editor))
        val rows = dialog()!!.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        listOf(rows.getChildAt(0), rows.getChildAt(1), dialog()!!.requireView().findViewById(R.id.fab_close)).forEach(::onScreen)

        // The user taps 学生: its word page opens and shows its meaning.
        rows.getChildAt(0).performClick()
        val page = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        val word = { (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<WordPageFragment>().firstOrNull { it.isVisible } }
        // The page's web view loads its index.html, which it serves from the word's data.
        val shown = { word()?.webView?.let { shadowOf(it).lastLoadedUrl }?.endsWith("index.html") == true && "student; pupil" in word()!!.viewModel.wordData.orEmpty() }
        StartHost.await(shown)
        assertTrue(shown())
        // Back on the camera page, the close control closes the look-up.
        dialog()!!.requireView().findViewById<View>(R.id.fab_close).performClick()
        StartHost.idle()
        assertEquals(null, dialog())
    }

    @Test fun historyListsTheSavedPhotoAndOpensItsDetail() {
        // A recognised photo is kept in the OCR history as the app saves it, and the history lists it by day.
        val mlText = """{"plates":[{"blockList":[{"value":"Hello world"}]}]}"""
        runBlocking { saveOcrHistory(picture(), PhotoEditViewModel(), mlText, "EN") }
        val history = StartHost.create(Intent(StartHost.app, OcrHistoryActivity::class.java)) as OcrHistoryActivity
        texts(history)
        // One day's header, then the photo.
        assertEquals(View.GONE, history.mDataBinding.emptyView.visibility)
        assertEquals(2, history.mDataBinding.recyclerView.childCount)
        assertEquals("EN", history.adapter.items!![1].language)
        // The day's header shows its date; the photo shows below it, with a size.
        assertTrue(texts(history), history.adapter.items!![0].date!! in texts(history))
        val row = history.mDataBinding.recyclerView.getChildAt(1)
        val photo = (row as android.view.ViewGroup).getChildAt(0) as android.widget.ImageView
        val at = android.graphics.Rect()
        assertTrue(photo.drawable != null && row.getGlobalVisibleRect(at) && at.height() > 0 && row.top >= history.mDataBinding.recyclerView.getChildAt(0).bottom)
        // The user taps the photo where it stands: its detail shows it.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { history.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, at.exactCenterX(), at.exactCenterY(), 0)) }
        texts(history)
        val detail = history.detailFragment!!.viewBinding!!.photoEditorView
        assertTrue(detail.isShown && detail.width > 0 && detail.height > 0 && detail.transitionName == "imageTransition1")
    }

    private fun compare(): OcrTextCompareActivity = StartHost.create(Intent(StartHost.app, OcrTextCompareActivity::class.java)
        .putExtra("extra_recognize_json", """{"plates":[{"blockList":[{"value":"Good morning"},{"value":"Thank you"}]}]}""")
        .putExtra("extra_translate_json", """{"0":"早上好","1":"谢谢"}""")
        .putExtra("extra_language_type", 1)) as OcrTextCompareActivity

    @Test fun textCompareShowsOriginalBesideTranslationAndTranslatesTheCorrectedText() {
        val page = compare()
        val shown = texts(page)
        listOf("Good morning", "早上好", "Thank you", "谢谢").forEach { assertTrue(shown, it in shown) }

        // The corrected text is translated line by line: each line shows beside its translation.
        page.binding.d.performClick()
        StartHost.idle()
        val edit = page.dialogFragmentLazy.value
        edit.viewBinding!!.etContent.setText("你好\n老师")
        edit.viewBinding!!.btnConfirm.performClick()
        StartHost.await { "teacher" in StartHost.screenTexts(page) }
        val again = texts(page)
        assertTrue(again, listOf("你好", "hello", "老师", "teacher").all { it in again } && "Good morning" !in again)
        assertFalse(page.isFinishing)
    }

    @Test fun editingWithEmptyTextSendsNothingAndKeepsTheLines() {
        val page = compare()
        texts(page)
        page.binding.d.performClick()
        StartHost.idle()
        val edit = page.dialogFragmentLazy.value
        edit.viewBinding!!.etContent.setText("   ")
        edit.viewBinding!!.btnConfirm.performClick()
        val shown = texts(page)
        assertFalse(edit.isAdded)
        assertFalse(page.isFinishing)
        assertTrue(shown, "Good morning" in shown && "谢谢" in shown)
    }

    @Test fun voiceTranslationShowsTheSpokenSentenceItsTranslationAndSearchesIt() {
        val page = open { WelderexOcrPpModule.openVoiceTranslation(it) } as VoiceTranslationActivity
        // Before any press, the translate button shows its words, the only button on the page, and its side the language spoken.
        val button = page.mDataBinding.recordButton
        texts(page)
        listOf(page.mDataBinding.translateButton, button).forEach(::onScreen)
        fun buttons(v: View): List<View> = if (v is MaterialButton) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()
        assertEquals(listOf(page.mDataBinding.translateButton), buttons(page.window.decorView).filter { it.isShown })
        assertEquals(listOf(R.string.translation_button_en, R.string.translation_button_cn).map(page::getString),
            listOf(page.mDataBinding.translateButton.text.toString(), page.mDataBinding.tvSide.text.toString()))
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        StartHost.idle(1)
        assertEquals(StartHost.app.getString(R.string.long_touching_en), page.mDataBinding.translateButton.text.toString())
        // The speech engine's stand-in recognises nothing; its final result is handed in as the engine would.
        page.speechRecognitionListener.onSpeechRecognizerResult("你好，老师", null)
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // The sentence shows with its translation: the server's stand-in engine gives the meanings of its words.
        StartHost.await { "hello; teacher" in StartHost.screenTexts(page) }
        val shown = texts(page)
        assertTrue(shown, "你好，老师" in shown && "hello; teacher" in shown && StartHost.app.getString(R.string.title_translation_search) in shown)
        // The search button looks the sentence up in the word search.
        onScreen(page.mDataBinding.searchButton)
        page.mDataBinding.searchButton.performClick()
        val search = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        StartHost.await { "你好，老师" in StartHost.screenTexts(search) }
        assertTrue(texts(search), "你好，老师" in texts(search))
    }

    @Test fun aSpokenSentencesSpeakerPlaysItsSoundFromTheServer() {
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
        val page = open { WelderexOcrPpModule.openVoiceTranslation(it) } as VoiceTranslationActivity
        texts(page)
        val button = page.mDataBinding.recordButton
        for ((sentence, meaning) in listOf("你好，老师" to "hello; teacher", "老师和学生" to "teacher; student; pupil")) {
            val t = SystemClock.uptimeMillis()
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            StartHost.idle(1)
            // The speech engine's stand-in recognises nothing; what it would report is handed in as the engine would.
            page.speechRecognitionListener.onBeginningOfSpeech()
            page.speechRecognitionListener.onSpeechRecognizerResult(sentence, null)
            button.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 5f, 5f, 0))
            StartHost.await { meaning in StartHost.screenTexts(page) }
        }
        // The second sentence's speaker: the server's speech of it is kept and handed to the player.
        fun views(v: View): List<View> = listOf(v) + (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()
        val speaker = views(page.window.decorView).single { it.id == R.id.tv_content && (it as android.widget.TextView).text.toString() == "老师和学生" }
            .let { (it.parent as View).findViewById<View>(R.id.iv_voice_content) }
        assertTrue(speaker.isShown)
        speaker.performClick()
        val sound = WelderexAppFileApi.getAudioCachePath("https://audio.${AppServer.DOMAIN}:${server.port()}/audio/tts/" + java.net.URLEncoder.encode("老师和学生", "UTF-8"))
        StartHost.await { DataSource.toDataSource(sound) in played }
        assertEquals("RIFF", String(File(sound).readBytes().copyOf(4)))
        assertTrue(ShadowToast.getTextOfLatestToast() != page.getString(R.string.hub_prompt_no_network))
    }

    @Test fun holdingTheTranslateButtonRecordsWhileItSaysSo() {
        val page = open { WelderexOcrPpModule.openVoiceTranslation(it) } as VoiceTranslationActivity
        texts(page)
        val held = page.mDataBinding.translateButton
        onScreen(held)
        // The user holds the button where it shows on the window, then lets go.
        val at = Rect().also { held.getGlobalVisibleRect(it) }
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int) = page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.exactCenterX(), at.exactCenterY(), 0))
        touch(MotionEvent.ACTION_DOWN)
        StartHost.idle(1)
        assertTrue(page.isCreated)
        assertEquals(listOf(page.getString(R.string.long_touching_en), "0.5"), listOf(held.text.toString(), held.alpha.toString()))
        touch(MotionEvent.ACTION_UP)
        StartHost.idle(1)
        assertEquals(listOf(page.getString(R.string.translation_button_en), "1.0"), listOf(held.text.toString(), held.alpha.toString()))
    }

    @Test fun theCameraFlashControlShowsAndTurnsTheTorchOn() {
        backCamera()
        val editor = open { WelderexOcrPpModule.openPhotoEditor(it) } as PhotoEditorActivity
        texts(editor)
        val flash = editor.binding.btnFlash
        onScreen(flash)
        val off = (flash.drawable as android.graphics.drawable.GradientDrawable).color
        flash.performClick()
        StartHost.idle()
        assertTrue(off != (flash.drawable as android.graphics.drawable.GradientDrawable).color)
    }
}
