/*
 * Turns the tracker's scrolled distance into a whole item index and a fraction past it. It stores
 * the index in owner.pendingOffset and, when the gallery has an animation manager, passes both to
 * RecyclerScaleHelper for the scale effect.
 */
package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.widgets.galleryrecycler.GalleryRecyclerView;

public final class DecorationRefresher implements Runnable {
    public final GalleryScrollTracker owner;
    public final RecyclerView recyclerView;

    @Override
    public final void run() {
        GalleryScrollTracker owner = this.owner;
        RecyclerView recyclerView = this.recyclerView;
        GalleryRecyclerView galleryView = owner.galleryView;
        GalleryItemDecoration decoration;
        int itemSize;
        if (galleryView != null && (decoration = galleryView.getMDecoration()) != null) {
            itemSize = decoration.itemSize;
        } else {
            itemSize = 0;
        }
        // Split the scrolled distance into a whole item position and the fraction past it.
        float position = (float) owner.scrolledDistance / itemSize;
        // Example: distance 250 with itemSize 100 gives position 2.5, index 2 and fraction 0.5.
        // The int cast truncates toward zero, so -250 gives index -2 and fraction -0.5.
        int itemIndex = (int) position;
        float fraction = position - itemIndex;
        // This is stored before the scale call, which reads the index back from the owner.
        owner.pendingOffset = itemIndex;
        if (galleryView != null && galleryView.getMAnimManager() != null) {
            RecyclerScaleHelper.applyScaleEffect(recyclerView, owner.pendingOffset, fraction);
        }
    }

    public DecorationRefresher(GalleryScrollTracker galleryScrollTracker, RecyclerView recyclerView) {
        this.owner = galleryScrollTracker;
        this.recyclerView = recyclerView;
    }
}
