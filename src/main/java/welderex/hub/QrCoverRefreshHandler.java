package welderex.hub;

import android.os.Handler;
import android.os.Message;

import com.welderex.collection.qrreaderx.view.QRCoverView;

import java.lang.ref.WeakReference;

/**
 * Repaints a QR cover view (ViewRefreshHandler mode 1).
 */
public final class QrCoverRefreshHandler extends Handler {
  /**
   * Holds a QRCoverView. The reference is weak so a queued message does not keep the view alive.
   */
  public WeakReference viewRef;

  @Override
  public final void handleMessage(Message msg) {
    NullChecks.checkNotNullParameter(msg, "msg");
    // Only a message whose what is -1 as an int repaints the view.
    if (0xFFFFFFFF == msg.what) {
      WeakReference weakReference = this.viewRef;
      QRCoverView cameraView = weakReference != null ? (QRCoverView) weakReference.get() : null;
      if (cameraView != null) {
        cameraView.invalidate();
      }
    }
  }

  public QrCoverRefreshHandler() {
    super();
  }
}
