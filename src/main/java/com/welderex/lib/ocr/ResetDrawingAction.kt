/*
 * Wraps PhotoEditorActivity.resetDrawing as a no-argument function object for callers expecting ()
 * -> Unit.
 */
package com.welderex.lib.ocr

class ResetDrawingAction(private val activity: PhotoEditorActivity): () -> Unit {
    override fun invoke() {
        activity.resetDrawing()
    }
}
