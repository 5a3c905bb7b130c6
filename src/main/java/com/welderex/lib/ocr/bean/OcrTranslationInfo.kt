package com.welderex.lib.ocr.bean

// One OCR translation history record (image path and recognised text), or a date header row.
class OcrTranslationInfo(
    var uid: String?,
    var atype: String?,
    var path: String,
    var recognize: String,
    var language: String?,
    var firstLoad: Boolean,
) {
    /** Header row for one day; [itemType] 0 marks it. */
    constructor(date: String) : this(null, null, "", "", null, false) {
        this.date = date
        this.itemType = 0
    }

    var date: String? = null
    /** Seconds since the epoch. */
    var modifyTime: Long = System.currentTimeMillis() / 1000
    var checked: Boolean = false
    var itemType: Int = 1
    /** The translation as JSON (a map of index to translated text), as stored in ocr_history. */
    var translated: String? = null
    /** Whether the record was translated into both languages; nothing in the tree sets it. */
    var translateDoubleLang: Boolean = false
}
