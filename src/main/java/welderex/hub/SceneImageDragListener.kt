// The scene image page's drag listener: the image takes no dragged content.
package welderex.hub

import android.view.DragEvent
import android.view.View
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity

/** The image accepts no drag-and-drop: every drag event is declined (moving a zoomed image is the view's own scroll). */
class SceneImageDragListener(private val activity: SceneImageShowActivity) : View.OnDragListener {
    override fun onDrag(v: View?, event: DragEvent?): Boolean = false
}
