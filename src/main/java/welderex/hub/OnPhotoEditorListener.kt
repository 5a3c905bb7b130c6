package welderex.hub

/**
 * Told of the photo editor's drawing changes (see PhotoEditorHistoryListener): eraser mode
 * switched, a stroke undone, a drawing layer added, the drawing cleared.
 */
interface OnPhotoEditorListener {
    fun onEraserModeChanged(mode: Boolean)
    fun onUndo()
    fun onDrawingViewAdded()
    fun onDrawingCleared()
}
