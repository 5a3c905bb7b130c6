/*
 * Declares the drawing operations a controller offers once bound to a DrawingView.
 */
package welderex.hub

import com.welderex.lib.ocr.photoeditor.DrawingView

interface DrawingViewController {
    fun bindDrawingView(drawingView: DrawingView)
    fun setEraserMode(value: Boolean)
    fun undo()
    fun clearDrawing()
}
