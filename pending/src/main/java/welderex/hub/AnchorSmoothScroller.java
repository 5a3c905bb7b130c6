/*
 * Smooth-scrolls a RecyclerView horizontally toward a target, using an anchor state to choose the
 * direction and the host's layout manager to line the found view up with the start padding.
 */
package welderex.hub;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public final class AnchorSmoothScroller extends LinearSmoothScroller {
    public final ChipsLayoutHost layoutHost;
    public final AnchorViewState anchorState;
    public final int position;

    public AnchorSmoothScroller(ChipsLayoutHost layoutHost, Context context, AnchorViewState anchorState, int i) {
        super(context);
        this.layoutHost = layoutHost;
        this.anchorState = anchorState;
        this.position = i;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int anchorPosition = this.anchorState.b;
        return new PointF(this.position > anchorPosition ? 1.0f : -1.0f, 0.0f);
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        super.onTargetFound(targetView, state, action);
        RecyclerView.LayoutManager layoutManager = this.layoutHost.layoutManager;
        int paddingLeft = layoutManager.getPaddingLeft();
        // Replaces the default action so the target's decorated left edge lands on the left
        // padding, over 150 ms with a linear interpolator; for example a left of 340 with padding
        // 20 scrolls by 320.
        action.update(layoutManager.getDecoratedLeft(targetView) - paddingLeft, 0, 150, new LinearInterpolator());
    }
}
