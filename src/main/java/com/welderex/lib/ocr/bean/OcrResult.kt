// Stand-in for the on-device OCR predictor's result (not served): the members this app reads.
package com.welderex.lib.ocr.bean

import android.graphics.Bitmap

/** One recognition run: the recognised text, the photo with the boxes drawn, its time and the raw boxes. */
class OcrResult(
    var simpleText: String = "",
    var imgWithBox: Bitmap? = null,
    var inferenceTime: Float = 0f,
    var outputRawResult: ArrayList<BoxResult> = ArrayList()
)
