/*
 * Supplies the rectangles and strategy factories for a chips layout anchor, building each rect
 * from the anchor state's c rect when present. When c is null it falls back to zeros or to the
 * layout manager's padding.
 */
package welderex.hub;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public final class ChipsAnchorRects implements AnchorRectProvider {

    /**
     * Must be set before viewRect is called with a null c rect, since only that path reads its
     * padding.
     */
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public final Rect anchorRect(AnchorViewState anchorState) {
        int left;
        int top;
        int right;
        int bottom;

        Rect anchorRect = anchorState.c;

        // Left takes c's right edge and right is fixed at 0, so c = (10,20,50,60) yields
        // (50,20,0,60).
        left = anchorRect == null ? 0 : anchorRect.right;
        top = anchorRect == null ? 0 : anchorRect.top;
        right = 0;
        bottom = anchorRect == null ? 0 : anchorRect.bottom;

        return new Rect(left, top, right, bottom);
    }

    @Override
    public final Rect viewRect(AnchorViewState anchorState) {
        int left;
        int top;
        int right;
        int bottom;
        Rect anchorRect = anchorState.c;

        left = 0;
        // Top and bottom padding apply only when c is null and b is 0; a null c with a nonzero b
        // gives 0.
        top = anchorRect == null ? anchorState.b == 0 ? layoutManager.getPaddingTop() : 0 : anchorRect.top;
        right = anchorRect == null ? layoutManager.getPaddingRight() : anchorRect.right;
        bottom = anchorRect == null ? anchorState.b == 0 ? layoutManager.getPaddingBottom() : 0 : anchorRect.bottom;

        return new Rect(left, top, right, bottom);
    }

    @Override
    public final StrategyFactory.Factory anchorBounds() {
        return new LeftAnchorStrategy.Factory();
    }

    @Override
    public final StrategyFactory.Factory viewBounds() {
        return new RightAnchorStrategy.Factory();
    }
}
