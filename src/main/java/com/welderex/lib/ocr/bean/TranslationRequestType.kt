// The OCR module's request kinds: each kind has its own free-use count.
package com.welderex.lib.ocr.bean

enum class TranslationRequestType {
    OCR,
    AIREAD,
    PICTURE,
    VOICE,
    ANALYSIS,
    GRAMMATICAL_ANALYSIS,
}
