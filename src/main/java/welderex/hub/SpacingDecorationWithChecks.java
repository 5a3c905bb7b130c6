/*
 * Applies the same offsets as the plain decoration: half of each spacing on every side of each
 * item, so a vertical spacing of 10 gives top and bottom 5 and a gap of 10 between rows. First it
 * passes all four arguments, with their names, to NullChecks.checkNotNullParameter.
 */
package welderex.hub;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecorationWithChecks extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public SpacingDecorationWithChecks(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        NullChecks.checkNotNullParameter(outRect, "outRect");
        NullChecks.checkNotNullParameter(view, "view");
        NullChecks.checkNotNullParameter(parent, "parent");
        NullChecks.checkNotNullParameter(state, "state");

        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;
        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;
    }
}
