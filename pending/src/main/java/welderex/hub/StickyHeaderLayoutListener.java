/*
 * On each layout change of the view it listens to, replays the scroll view's current scroll
 * position to its head view as a scroll change. The header can then reposition without any real
 * scroll. The same current X and Y are passed as both the new and the old position.
 */
package welderex.hub;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import cn.telleto.android.digitize.widgets.stickyheader.HeaderLinearScrollView;

public final class StickyHeaderLayoutListener implements View.OnLayoutChangeListener {
    public final HeaderLinearScrollView scrollView;

    public StickyHeaderLayoutListener(HeaderLinearScrollView headerLinearScrollView) {
        this.scrollView = headerLinearScrollView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int defaultIndex = HeaderLinearScrollView.DEFAULT_INDEX;
        HeaderLinearScrollView headerLinearScrollView = this.scrollView;
        NullChecks.checkNotNullParameter(headerLinearScrollView, "");
        // View.OnScrollChangeListener exists only from API 23, so on older versions a layout
        // change does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            ViewGroup viewGroup = headerLinearScrollView.headView;
            if (viewGroup != null) {
                ((View.OnScrollChangeListener) viewGroup).onScrollChange(headerLinearScrollView, headerLinearScrollView.getScrollX(), headerLinearScrollView.getScrollY(), headerLinearScrollView.getScrollX(), headerLinearScrollView.getScrollY());
            } else {
                // headView must be set before layout happens, and it must implement
                // OnScrollChangeListener. Otherwise this throws, or the cast above fails.
                NullChecks.throwUninitializedPropertyAccessException("headView");
                throw null;
            }
        }
    }
}
