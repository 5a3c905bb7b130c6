package com.welderex.lib.ocr.bean

// One AI translation/chat history entry.
class AiTranslationInfo(
    var content: String = "",
) {
    var id: Long = 0
    var modifyTime: Long = System.currentTimeMillis() / 1000
}
