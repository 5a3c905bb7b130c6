/*
 * Receives global layout callbacks for three kinds of view: a Compose view, an ActivityHost
 * watching the soft keyboard, or a shimmer layout. kind selects the branch, and target must have
 * the matching type. The keyboard branch compares the visible window frame with the root view
 * height and reports the covered height.
 */
package welderex.hub;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import cn.telleto.android.digitize.widgets.ShimmerFrameLayout;

import com.welderex.framework.ui.fragment.ActivityHost;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 casts target to AndroidComposeView, 1 to ActivityHost, and any other value to
     * ShimmerFrameLayout.
     */
    public final int kind;
    public final Object target;

    public LayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                AndroidComposeView.c((AndroidComposeView) target);
                return;

            case 1:
                ActivityHost activity = (ActivityHost) target;

                NullChecks.checkNotNull(activity, "");

                Rect rect = new Rect();
                activity.getContentView().getWindowVisibleDisplayFrame(rect);

                int height = activity.getContentView().getRootView().getHeight();
                int diff = height - rect.bottom;

                // Treat the keyboard as shown once it covers more than 15% of the root view.
                boolean isVisible = diff > height * 0.15;
                // With a root height of 2000 and a visible bottom of 1200, diff is 800 > 300, so
                // 800 and true are reported. With a bottom of 1950, diff is 50, so 0 and false are
                // reported.
                activity.onKeyboardChanged(isVisible ? diff : 0, isVisible);
                return;

            default:
                ShimmerFrameLayout.handleGlobalLayout((ShimmerFrameLayout) target);
                return;
        }
    }
}
