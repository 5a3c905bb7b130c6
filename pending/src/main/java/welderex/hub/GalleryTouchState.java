/*
 * Mutable holder pairing a GalleryRecyclerView with touch start coordinates and an offset, all
 * ints that start at 0.
 */
package welderex.hub;

import cn.telleto.android.digitize.widgets.galleryrecycler.GalleryRecyclerView;

public final class GalleryTouchState {
    public int startX;
    public int startY;
    public int offset;
    public final GalleryRecyclerView recycler;

    public GalleryTouchState(GalleryRecyclerView recycler) {
        this.recycler = recycler;
    }
}
