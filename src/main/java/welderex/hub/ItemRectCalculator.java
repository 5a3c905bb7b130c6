/*
 * Keeps the cursor for a reversed, column-based layout in fields inherited from LayoutState.
 * nextViewRect hands out a rectangle whose bottom-right corner sits at viewRight and viewBottom,
 * then moves viewBottom up to that rectangle's top. onViewAttached either follows the attached
 * view's top or, when the next item would cross the top border, jumps back to the bottom border
 * one column further left. applyOffset shifts the collected rectangles and rebuilds the cursor
 * from them.
 */
package welderex.hub;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

/**
 * Places views from bottom to top, starting a new column to the left
 * when the top border is reached.
 */
public final class ItemRectCalculator extends LayoutState {
    public ItemRectCalculator(Factory factory) {
        super(factory);
    }

    @Override
    public Rect nextViewRect() {
        // Example: viewRight 300, viewBottom 1000 and a 100 by 200 view give (200, 800, 300,
        // 1000), and viewBottom becomes 800.
        Rect rect = new Rect(this.viewRight - this.currentViewWidth, this.viewBottom - this.currentViewHeight,
                this.viewRight, this.viewBottom);
        this.viewBottom = rect.top;
        return rect;
    }

    @Override
    public int getRightBorder() {
        return this.viewRight;
    }

    @Override
    public int getDistanceFromTop() {
        return this.viewBottom - this.bounds.getTopBorder();
    }

    @Override
    public int getLeftBorder() {
        return this.viewLeft;
    }

    @Override
    public boolean isInNewColumn(View view) {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        int decoratedBottom = layoutManager.getDecoratedBottom(view);
        int decoratedRight = layoutManager.getDecoratedRight(view);
        // True only for a view that lies wholly at or left of the current left edge and reaches
        // below the cursor.
        return this.viewLeft >= decoratedRight && decoratedBottom > this.viewBottom;
    }

    @Override
    public void onViewAttached(View view) {
        // A column still at the bottom border never wraps, even for an item taller than the space.
        // Otherwise, with top border 0, viewBottom 150 and height 200, 150 - 200 < 0, so a new
        // column starts.
        if (this.viewBottom != this.bounds.getBottomBorder()
                && this.viewBottom - this.currentViewHeight < this.bounds.getTopBorder()) {
            this.viewBottom = this.bounds.getBottomBorder();
            this.viewRight = this.viewLeft;
        } else {
            this.viewBottom = this.layoutManager.getDecoratedTop(view);
        }
        // viewLeft tracks the leftmost edge seen, which becomes viewRight when the next column
        // starts.
        this.viewLeft = Math.min(this.viewLeft, this.layoutManager.getDecoratedLeft(view));
    }

    @Override
    public void applyOffset() {
        // Moves every collected rect up by the gap between the cursor and the top border:
        // viewBottom 120 with top border 20 shifts each rect 100 up. viewBottom restarts at 0 so
        // it ends as the largest shifted bottom.
        int offset = this.viewBottom - this.bounds.getTopBorder();
        this.viewBottom = 0;
        Iterator it = this.rowViews.iterator();
        while (it.hasNext()) {
            Rect rect = (Rect) ((Pair) it.next()).first;
            rect.top -= offset;
            int bottom = rect.bottom - offset;
            rect.bottom = bottom;
            this.viewBottom = Math.max(this.viewBottom, bottom);
            this.viewLeft = Math.min(this.viewLeft, rect.left);
            this.viewRight = Math.max(this.viewRight, rect.right);
        }
    }

    @Override
    public boolean isReversed() {
        return true;
    }

    @Override
    public void resetColumn() {
        // Starts a column at the bottom border, right-aligned to the leftmost edge reached so far.
        this.viewBottom = this.bounds.getBottomBorder();
        this.viewRight = this.viewLeft;
    }

    /**
     * Factory for creating ItemRectCalculator instances.
     */
    public static final class Builder extends LayoutState.Factory {
        @Override
        @NonNull
        public LayoutState build() {
            return new ItemRectCalculator(this);
        }
    }
}
