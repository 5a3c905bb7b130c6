/*
 * Adds up a gallery RecyclerView's scroll distance along its orientation and, after each scroll
 * event, posts a follow-up task to the view's queue.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.widgets.galleryrecycler.GalleryRecyclerView

class GalleryScrollTracker(private val galleryView: GalleryRecyclerView?) {

  var totalScrollX = 0
  var totalScrollY = 0
  var pendingOffset = 0
  inner class ScrollListener : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // A null galleryView makes this comparison false, so the vertical branch runs.
      if (galleryView?.getOrientation() == androidx.recyclerview.widget.RecyclerView.HORIZONTAL) {
        totalScrollX += dx
          val task = HorizontalScrollTask(0, this@GalleryScrollTracker,recyclerView)
        // Posting runs the task after this scroll callback returns.
        recyclerView.post(task)
      } else {
        totalScrollY += dy
          recyclerView.post(VerticalScrollTask(this@GalleryScrollTracker,recyclerView))
      }
    }
  }
}
