package com.welderex.lib.ocr.bean

// One voice-translation history entry: the spoken text, its translation, the target language and the voice type.
class VoiceTranslationInfo(
    var uid: String?,
    var atype: String?,
    var sourceText: String?,
    var translatedText: String?,
    var languageCode: String?,
    var voiceType: Int,
) {
    var id: Long = 0
    /** Seconds since the epoch. */
    var modifyTime: Long = System.currentTimeMillis() / 1000
}
