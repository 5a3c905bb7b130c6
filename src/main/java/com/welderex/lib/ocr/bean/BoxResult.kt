// Stand-in for the on-device OCR predictor's text box (not served): the members this app reads.
package com.welderex.lib.ocr.bean

import android.graphics.Point

/** One recognised text box: its corners on the photo, the same corners mapped onto the view, and the scores. */
class BoxResult(
    var points: MutableList<Point> = ArrayList(),
    var wordIndex: MutableList<Int> = ArrayList(),
    var confidence: Float = 0f,
    var clsLabel: String = "",
    var clsConfidence: Float = 0f
) {
    var mappedPoints: List<Point>? = null
}
