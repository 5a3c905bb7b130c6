package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import unnamed.ComposeLayoutHelpers;

/**
 * Used internally to store anchor information.
 */
public final class LayoutAnchorInfo {

    /**
     * Reference to the parent layout manager.
     */
    public final FlexboxLayoutManager layoutManager;

    /**
     * Position of the item to anchor against.
     */
    public int position;

    /**
     * Position of the flex line that contains the anchor item.
     */
    public int flexLinePosition;

    /**
     * Coordinate in pixels where the anchor item should be placed at.
     */
    public int coordinate;

    /**
     * Coordinate in pixels along the perpendicular axis where the anchor item should be placed at.
     */
    public int perpendicularCoordinate;

    /**
     * Whether layout should be calculated from the end of the view.
     */
    public boolean layoutFromEnd;

    /**
     * Whether this instance stores valid anchor information.
     */
    public boolean valid;

    /**
     * Whether this instance's information was assigned from saved state.
     */
    public boolean assignedFromSavedState;

    /**
     * Only perpendicularCoordinate is set here. Call reset before first use so position,
     * flexLinePosition and coordinate hold their unset sentinels rather than 0.
     */
    public LayoutAnchorInfo(FlexboxLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.perpendicularCoordinate = 0;
    }

    /**
     * Assigns the coordinate based on its mode and the layout direction.
     */
    public static void assignCoordinate(LayoutAnchorInfo anchorInfo) {
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        // When j() is false and f is set, the start coordinate is measured back from the width:
        // width 1080 with start-after-padding 40 gives 1040. Layout from end uses the
        // end-after-padding value in both branches.
        if (!layoutManager.j() && layoutManager.f) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd
                    ? layoutManager.n.getEndAfterPadding()
                    : layoutManager.getWidth() - layoutManager.n.getStartAfterPadding();
        } else {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd
                    ? layoutManager.n.getEndAfterPadding()
                    : layoutManager.n.getStartAfterPadding();
        }
    }

    /**
     * Resets the instance to its default values.
     */
    public static void reset(LayoutAnchorInfo anchorInfo) {
        // NO_POSITION and Integer.MIN_VALUE mark the position, line and coordinate as unset until
        // an anchor is found.
        anchorInfo.position = RecyclerView.NO_POSITION;
        anchorInfo.flexLinePosition = RecyclerView.NO_POSITION;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        // When c is 0, layoutFromEnd depends on b: it must be 1 if j() is true, or 3 if it is
        // false. Any nonzero c gives true only for 2.
        if (layoutManager.j()) {
            if (layoutManager.c == 0) {
                anchorInfo.layoutFromEnd = layoutManager.b == 1;
            } else {
                anchorInfo.layoutFromEnd = layoutManager.c == 2;
            }
        } else {
            if (layoutManager.c == 0) {
                anchorInfo.layoutFromEnd = layoutManager.b == 3;
            } else {
                anchorInfo.layoutFromEnd = layoutManager.c == 2;
            }
        }
    }

    @Override
    public final String toString() {
        return ComposeLayoutHelpers.appendAndBuild(new StringBuilder("AnchorInfo{mPosition=")
                .append(position)
                .append(", mFlexLinePosition=")
                .append(flexLinePosition)
                .append(", mCoordinate=")
                .append(coordinate)
                .append(", mPerpendicularCoordinate=")
                .append(perpendicularCoordinate)
                .append(", mLayoutFromEnd=")
                .append(layoutFromEnd)
                .append(", mValid=")
                .append(valid)
                .append(", mAssignedFromSavedState="), assignedFromSavedState, '}');
    }
}
