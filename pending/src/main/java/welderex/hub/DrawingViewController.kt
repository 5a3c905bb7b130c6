package welderex.hub

import ja.burhanrashid52.photoeditor.DrawingView

/**
 * Drawing commands that act on the DrawingView passed to bindDrawingView.
 */
interface DrawingViewController {
    fun bindDrawingView(drawingView: DrawingView)
    fun setEraserMode(value: Boolean)
    fun undo()
    fun clearDrawing()
}
