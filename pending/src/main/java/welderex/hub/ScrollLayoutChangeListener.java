/*
 * Dispatches one layout-change callback to one of several targets, chosen by the integer kind
 * fixed at construction. Kinds 0 and 3 pass every bound to a static helper on the carousel layout
 * manager or the preview view. Kinds 1 and 2 make a header scroll view's head view replay the
 * current scroll position, on API 23 and up. Any other kind re-applies a layout helper's stored
 * state.
 */
package welderex.hub;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import cn.telleto.android.digitize.widgets.stickyheader.HeaderLinearScrollView;
import cn.telleto.android.digitize.widgets.stickyheader.HeaderScrollView;

import com.google.android.material.carousel.CarouselLayoutManager;

// Shared OnLayoutChangeListener; kind selects which target type handles the layout change.
public final class ScrollLayoutChangeListener implements View.OnLayoutChangeListener {

    /**
     * Selects the branch in onLayoutChange; any value other than 0 to 3, negatives included, takes
     * the default branch.
     */
    public final int kind;
    /**
     * Must be of the type the kind's branch casts to; a mismatch throws ClassCastException at the
     * first layout change, not at construction.
     */
    public final Object target;

    public ScrollLayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CarouselLayoutManager.l((CarouselLayoutManager) target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 1:
                HeaderLinearScrollView scrollView = (HeaderLinearScrollView) target;
                // OnScrollChangeListener only exists from API 23, so on older devices this kind
                // does nothing.
                if (Build.VERSION.SDK_INT >= 23) {
                    ViewGroup headView = scrollView.headView;
                    if (headView == null) {
                        NullChecks.throwUninitializedPropertyAccess("headView");
                        throw null;
                    }
                    // The head view re-syncs with the current scroll position
                    View.OnScrollChangeListener listener = (View.OnScrollChangeListener) headView;
                    // The current position is passed as both old and new, so the head view gets a
                    // zero-distance scroll; at scrollY 120 it receives 120 and 120. The head view
                    // must implement OnScrollChangeListener or the cast above throws.
                    listener.onScrollChange(scrollView, scrollView.getScrollX(), scrollView.getScrollY(), scrollView.getScrollX(), scrollView.getScrollY());
                }
                break;
            case 2:
                HeaderScrollView scrollView2 = (HeaderScrollView) target;
                if (Build.VERSION.SDK_INT >= 23) {
                    ViewGroup headView2 = scrollView2.headView;
                    if (headView2 == null) {
                        NullChecks.throwUninitializedPropertyAccess("headView");
                        throw null;
                    }
                    // Same zero-distance replay as kind 1, for the other scroll view type.
                    View.OnScrollChangeListener listener2 = (View.OnScrollChangeListener) headView2;
                    listener2.onScrollChange(scrollView2, scrollView2.getScrollX(), scrollView2.getScrollY(), scrollView2.getScrollX(), scrollView2.getScrollY());
                }
                break;
            case 3:
                PreviewView.a((PreviewView) target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            default:
                com.welderex.lib.lesson.module.fwl.util.ViewLayoutHelper helper = (com.welderex.lib.lesson.module.fwl.util.ViewLayoutHelper) target;
                // Re-applies the state the helper already holds; the new and old bounds of this
                // change are not used.
                helper.applyLayout(helper.layoutState);
                break;
        }
    }
}
