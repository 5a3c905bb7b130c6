// Stand-in for ChipsLayoutManager (not served): the members this app calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out like words in a paragraph: left to right, starting a new row when the next item
 * does not fit or the row holds the maximum count. Rows stack downwards and scroll vertically
 * unless scrolling is turned off, in which case the list wraps to its full height.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    /** Rows run horizontally (the only orientation this app asks for). */
    public static final int HORIZONTAL = 1;

    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private int orientation = HORIZONTAL;
    private int scrollOffset;
    private int contentHeight;

    ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("you have passed null context to builder");
        }
        return new ChipsLayoutManager().new Builder();
    }

    public final class Builder {
        Builder() {
        }

        public Builder setScrollingEnabled(boolean isEnabled) {
            scrollingEnabled = isEnabled;
            return this;
        }

        public Builder setMaxViewsInRow(int maxViewsInRow) {
            if (maxViewsInRow < 1) {
                throw new IllegalArgumentException("maxViewsInRow should be positive");
            }
            ChipsLayoutManager.this.maxViewsInRow = maxViewsInRow;
            return this;
        }

        public Builder setOrientation(int orientation) {
            // The orientation is stored but no layout code reads it, so items always flow in
            // horizontal rows in this stub, unlike the library, which lays them out in columns
            // when given its vertical orientation.
            ChipsLayoutManager.this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    /** Places every item (chip lists are short), then drops the part scrolled away. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidthMode() == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        int inRow = 0;
        // Every item is measured, laid out and kept attached, however far off screen, unlike the
        // library, which lays out only the items in view and recycles the rest.
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (inRow > 0 && (w > right - x || inRow >= maxViewsInRow)) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
                inRow = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
            inRow++;
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        offsetChildrenVertical(-scrollOffset);
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = Math.max(-scrollOffset, Math.min(dy, maxScroll() - scrollOffset));
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) == position) {
                scrollOffset = Math.max(0, Math.min(scrollOffset + getDecoratedTop(child) - getPaddingTop(), maxScroll()));
                requestLayout();
                return;
            }
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
