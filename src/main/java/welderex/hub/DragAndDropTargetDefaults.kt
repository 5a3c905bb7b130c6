/*
 * Static do-nothing versions of the six drag-and-drop target callbacks. Each one ignores its
 * target and event, and @JvmStatic lets Java code call them directly on the class.
 */
package welderex.hub

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget

// No-op handlers for drag and drop target callbacks.
object DragAndDropTargetDefaults {
    @JvmStatic
    fun onDragStarted(target: DragAndDropTarget, event: DragAndDropEvent) {

    }


    @JvmStatic
    fun onDragEntered(target: DragAndDropTarget, event: DragAndDropEvent) {

    }


    @JvmStatic
    fun onDragMoved(target: DragAndDropTarget, event: DragAndDropEvent) {

    }


    @JvmStatic
    fun onDragExited(target: DragAndDropTarget, event: DragAndDropEvent) {

    }


    @JvmStatic
    fun onDrop(target: DragAndDropTarget, event: DragAndDropEvent) {

    }


    @JvmStatic
    fun onEnded(target: DragAndDropTarget, event: DragAndDropEvent) {

    }
}
