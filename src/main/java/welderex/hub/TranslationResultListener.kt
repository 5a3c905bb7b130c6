package welderex.hub

import com.welderex.lib.ocr.bean.TranslationChatContentInfo

/** Receives the voice translation chat's entries (VoiceTranslationActivity). */
interface TranslationResultListener {
    /** A finished translation of a spoken sentence. */
    fun onTranslationResult(translationResult: TranslationChatContentInfo)

    /** An entry to show or update while the translation is under way. */
    fun onTranslationInfo(info: TranslationChatContentInfo)
}
