// The app's row layouter of its chips layout manager: the state ItemRectCalculator and the row placement steps use.
package welderex.hub;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

/**
 * Places views one after another inside the canvas [bounds] of a layout manager. The view* fields
 * hold the edges of the row (or column) being built; rowViews holds each placed view with its rect.
 */
public abstract class LayoutState {

    /** The canvas a layouter places views in. */
    public interface Bounds {
        int getTopBorder();

        int getBottomBorder();

        int getLeftBorder();

        int getRightBorder();
    }

    /** Makes a layouter for a layout manager and its canvas. */
    public abstract static class Factory {
        public RecyclerView.LayoutManager layoutManager;
        public Bounds bounds;

        @NonNull
        public abstract LayoutState build();
    }

    protected final RecyclerView.LayoutManager layoutManager;
    protected final Bounds bounds;
    protected int viewLeft;
    protected int viewTop;
    protected int viewRight;
    protected int viewBottom;
    protected int currentViewWidth;
    protected int currentViewHeight;
    protected final List<Pair<Rect, View>> rowViews = new LinkedList<>();

    protected LayoutState(Factory factory) {
        this.layoutManager = factory.layoutManager;
        this.bounds = factory.bounds;
        if (bounds != null) {
            viewLeft = bounds.getLeftBorder();
            viewTop = bounds.getTopBorder();
            viewRight = bounds.getRightBorder();
            viewBottom = bounds.getBottomBorder();
        }
    }

    public abstract Rect nextViewRect();

    public abstract int getRightBorder();

    public abstract int getDistanceFromTop();

    public abstract int getLeftBorder();

    public abstract boolean isInNewColumn(View view);

    public abstract void onViewAttached(View view);

    public abstract void applyOffset();

    public abstract boolean isReversed();

    public abstract void resetColumn();

    /** The canvas of this layouter. */
    public Bounds getBounds() {
        return bounds;
    }

    /** The views placed in the current row, each with its rect. */
    public List<Pair<Rect, View>> getRowViews() {
        return rowViews;
    }

    /** How many views the current row holds. */
    public int getItemCount() {
        return rowViews.size();
    }

    /** Measures [view] and places it in the current row. */
    public void placeView(View view) {
        layoutManager.measureChildWithMargins(view, 0, 0);
        currentViewWidth = layoutManager.getDecoratedMeasuredWidth(view);
        currentViewHeight = layoutManager.getDecoratedMeasuredHeight(view);
        rowViews.add(new Pair<>(nextViewRect(), view));
    }
}
