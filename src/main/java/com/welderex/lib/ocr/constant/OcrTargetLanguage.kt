// The OCR module's target-language constant (missing from the first commit).
package com.welderex.lib.ocr.constant

enum class OcrTargetLanguage {
    ZH,
    EN,
}
