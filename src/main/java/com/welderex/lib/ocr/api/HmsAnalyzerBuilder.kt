// The OCR module's analyzer builder: makes the HMS text analyzer the OCR pages use.
package com.welderex.lib.ocr.api

import com.huawei.hms.mlsdk.text.MLTextAnalyzer

object HmsAnalyzerBuilder {
    /** A new text analyzer; the caller stops it when done. */
    @JvmStatic
    fun initOcrModel(): MLTextAnalyzer = MLTextAnalyzer()
}
