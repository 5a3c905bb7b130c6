/*
 * Gives every RecyclerView item the same insets: half of a fixed 16 on the left and right, and
 * half of the given vertical spacing on the top and bottom.
 */
package welderex.hub;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExamOptionSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int fixedSpacing = 16;
    public final int verticalSpacing;

    public ExamOptionSpacingDecoration(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Because each neighbour adds its own half, the gap between two items is the full amount:
        // 8 + 8 = 16. An odd vertical spacing such as 5 rounds down to 2 per side, which leaves a
        // gap of 4.
        int horizontalInset = this.fixedSpacing / 2;
        outRect.right = horizontalInset;
        outRect.left = horizontalInset;
        int verticalInset = this.verticalSpacing / 2;
        outRect.top = verticalInset;
        outRect.bottom = verticalInset;
    }
}
