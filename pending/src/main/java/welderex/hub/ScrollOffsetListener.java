/*
 * Adds the gallery's scroll distance to offsets on the shared GalleryTouchState and then posts a
 * ScrollSyncTask to the RecyclerView. The orientation of the layout manager decides which delta
 * and offset field are used and whether the task gets 0 or 1.
 */
package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollOffsetListener extends RecyclerView.OnScrollListener {

  public final GalleryTouchState owner;

  public ScrollOffsetListener(GalleryTouchState owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onScrolled(RecyclerView rv, int dx, int dy) {
    super.onScrolled(rv, dx, dy);
    var s = owner;

    if (s.layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
      s.baseOffsetY += dx;
      // Posting defers the task until after this scroll callback returns, when the offset has
      // already been updated.
      rv.post(new ScrollSyncTask(s, rv, 0));
    } else {
      s.baseOffsetX += dy;
      rv.post(new ScrollSyncTask(s, rv, 1));
    }
  }
}
