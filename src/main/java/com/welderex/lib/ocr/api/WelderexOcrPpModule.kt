// The OCR module's entry: holds the app's callbacks and opens the OCR screens.
package com.welderex.lib.ocr.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welderex.lib.ocr.PhotoEditorActivity
import com.welderex.lib.ocr.PhotoHmsTranslationActivity
import com.welderex.lib.ocr.VoiceTranslationActivity
import com.welderex.lib.ocr.constant.OcrTargetLanguage
import welderex.hub.AiHomeCallback
import welderex.hub.OcrLanguage
import welderex.hub.OcrTranslationListener
import welderex.hub.PhotoTextSearchListener

object WelderexOcrPpModule {

    /** Kotlin callers written against the Java view of this object. */
    val INSTANCE: WelderexOcrPpModule?
        get() = this

    private var photoListener: PhotoTextSearchListener? = null
    private var translation: OcrTranslationListener? = null
    private var aiHome: AiHomeCallback? = null
    private var targetLanguage = OcrTargetLanguage.ZH

    /** The app's theme for the OCR screens; the screens read it but none is set here. */
    var moduleThemeProvider: Any? = null

    val photoTextSearchListener: PhotoTextSearchListener?
        get() = photoListener
    val translationListener: OcrTranslationListener?
        get() = translation
    val aiHomeCallback: AiHomeCallback?
        get() = aiHome

    @JvmStatic
    fun setPhotoTextSearchListener(listener: PhotoTextSearchListener?) {
        photoListener = listener
    }

    @JvmStatic
    fun setTranslationListener(listener: OcrTranslationListener?) {
        translation = listener
    }

    @JvmStatic
    fun setAiHomeCallback(callback: AiHomeCallback?) {
        aiHome = callback
    }

    @JvmStatic
    fun getOcrTargetLanguage(): OcrTargetLanguage = targetLanguage

    /** Opens the camera page that recognises text; the listener gets the picked words. */
    @JvmStatic
    @JvmOverloads
    fun openPhotoEditor(context: Context, listener: PhotoTextSearchListener? = null, language: OcrLanguage? = null) {
        listener?.let { photoListener = it }
        language?.let {
            targetLanguage = if (it.name.startsWith("EN")) OcrTargetLanguage.EN else OcrTargetLanguage.ZH
        }
        start(context, Intent(context, PhotoEditorActivity::class.java))
    }

    @JvmStatic
    @JvmOverloads
    fun openVoiceTranslation(context: Context, fromHome: Boolean = false) {
        start(context, Intent(context, VoiceTranslationActivity::class.java).putExtra("extra_home_mode", fromHome))
    }

    @JvmStatic
    fun openPhotoHmsTranslation(context: Context) {
        start(context, Intent(context, PhotoHmsTranslationActivity::class.java))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
