// The OCR module's chat line: a text and its translation.
package com.welderex.lib.ocr.bean

class TranslationChatContentInfo {
    var content: String? = null
    var translation: String? = null
    /** 0 for Chinese input, 1 for other languages. */
    var type: Int = 0
}
