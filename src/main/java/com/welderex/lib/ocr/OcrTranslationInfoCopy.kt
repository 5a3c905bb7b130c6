package com.welderex.lib.ocr

import com.welderex.lib.ocr.bean.OcrTranslationInfo

/** A new record with the same fields (the history list replaces items by copies when their checked state changes). */
fun OcrTranslationInfo.copy(): OcrTranslationInfo =
    OcrTranslationInfo(uid, atype, path, recognize, language, firstLoad).also {
        it.date = date
        it.modifyTime = modifyTime
        it.checked = checked
        it.itemType = itemType
    }
