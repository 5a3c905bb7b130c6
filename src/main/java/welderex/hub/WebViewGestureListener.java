/*
 * Handles gestures on the scene image web view. A double tap logs the view's scale state, then
 * either zooms back by the initial scale or records the tap and zooms in by its inverse. A
 * confirmed single tap sets the view's single-tap flag and queues a TapFlagResetRunnable 100 ms
 * later.
 */
package welderex.hub;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.telleto.android.digitize.widgets.GestureWebView;

import com.welderex.log.api.WelderexLogApi;

/** Gestures of the scene image web view: a double tap zooms in or back out, a confirmed single tap is flagged for the page. */
public final class WebViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureWebView gestureWebView;

    public WebViewGestureListener(GestureWebView gestureWebView) {
        this.gestureWebView = gestureWebView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent e) {
        NullChecks.checkParameterNotNull(e, "e");
        WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
        GestureWebView gestureWebView = this.gestureWebView;
        String readTag = GestureWebView.readTag(gestureWebView);
        welderexLogApi.error(readTag, "onDoubleTap() time=" + System.currentTimeMillis()
                + " currentScale=" + gestureWebView.getCurrentScale()
                + " initScale=" + gestureWebView.initScale
                + " topGap=" + gestureWebView.getTopGap()
                + " contentHeight=" + gestureWebView.getContentHeight());
        // The 1.2 margin counts the view as zoomed only clearly above its initial scale. With
        // initScale 0.5, a current scale of 0.7 exceeds 0.6 and takes this branch.
        if (gestureWebView.getCurrentScale() > gestureWebView.initScale * 1.2d) {
            gestureWebView.zoomBy(gestureWebView.initScale);
            return true;
        }
        // The tap is stored before zooming, and zooming by 1 / initScale scales by 2 when
        // initScale is 0.5.
        gestureWebView.setTapEvent(e);
        gestureWebView.zoomBy(1.0f / gestureWebView.initScale);
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent e) {
        NullChecks.checkParameterNotNull(e, "e");
        WelderexLogApi.INSTANCE.error(GestureWebView.readTag(this.gestureWebView), "onSingleTapConfirmed() time=" + System.currentTimeMillis());
        GestureWebView gestureWebView = this.gestureWebView;
        gestureWebView.setSingleTapConfirmed(true);
        gestureWebView.postDelayed(new TapFlagResetRunnable(gestureWebView), 100L);
        // SimpleOnGestureListener's default returns false, so the tap is not reported as consumed.
        return super.onSingleTapConfirmed(e);
    }
}
