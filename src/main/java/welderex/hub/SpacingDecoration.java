/*
 * Gives every RecyclerView item half of each spacing on every side, so neighbours end up a full
 * spacing apart and the outer edges get half. For example, 16 gives 8 per side, while 15 gives 7
 * by integer division and a gap of 14.
 */
package welderex.hub;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Simple spacing decoration for RecyclerView items
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;
        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;
    }
}
