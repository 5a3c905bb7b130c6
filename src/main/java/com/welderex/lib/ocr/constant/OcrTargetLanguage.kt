// The OCR module's target-language constant.
package com.welderex.lib.ocr.constant

enum class OcrTargetLanguage {
    ZH,
    EN,
}
