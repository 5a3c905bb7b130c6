// The OCR module's photo-editor fork: a drawn stroke with the paint it was drawn with.
package com.welderex.lib.ocr.photoeditor

import android.graphics.Paint

class ShapeAndPaint(val shape: BrushShape?, val paint: Paint)
