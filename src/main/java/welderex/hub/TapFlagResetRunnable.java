package welderex.hub;

import cn.telleto.android.digitize.widgets.GestureWebView;

/** Posted after a confirmed single tap on the web view: clears the tap flag, so only a page action close to the tap counts as tapped. */
public final class TapFlagResetRunnable implements Runnable {
    public final GestureWebView gestureWebView;

    public TapFlagResetRunnable(GestureWebView gestureWebView) {
        this.gestureWebView = gestureWebView;
    }

    @Override
    public final void run() {
        this.gestureWebView.setSingleTapConfirmed(false);
    }
}
