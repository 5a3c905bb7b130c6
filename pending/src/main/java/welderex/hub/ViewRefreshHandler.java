/*
 * Android Handler that holds its target view only weakly, so a pending message does not keep the
 * view alive. The mode fixed at construction selects the target view type and the message codes it
 * acts on. viewRef is public and not set by the constructor, so it must be assigned before
 * messages arrive. Mode 0 dereferences it without a null check, while the other modes accept a
 * null reference.
 */
package welderex.hub;

import android.os.Handler;
import android.os.Message;

import com.welderex.collection.qrreaderx.view.QRCoverView;

import java.lang.ref.WeakReference;

/**
 * Mode 0 re-attaches the player's surface or surface holder; the other modes invalidate a QR cover view.
 */
public final class ViewRefreshHandler extends Handler {
  public WeakReference viewRef;

  public final int mode;

  @Override
  public final void handleMessage(Message msg) {
    switch (mode) {
      case 0:
        super.handleMessage(msg);
        PlayerView nativeSurface = (PlayerView) this.viewRef.get();
        if (nativeSurface != null) {
          // Each case first clears the output to null and then sets the same surface or holder
          // again, making the player drop and re-attach its output. Code 2 works on the Surface
          // and code 1 on the SurfaceHolder; both need the player and that target to be non-null.
          switch (msg.what) {
            case 2:
              if (nativeSurface.player != null && nativeSurface.surface != null) {
                nativeSurface.player.setSurface(null);
                nativeSurface.player.setSurface(nativeSurface.surface);
              }
              break;
            case 1:
              if (nativeSurface.player != null && nativeSurface.surfaceHolder != null) {
                nativeSurface.player.setDisplay(null);
                nativeSurface.player.setDisplay(nativeSurface.surfaceHolder);
              }
              break;
            default:
              break;
          }
        }
        break;
      case 1:
        NullChecks.checkNotNullParameter(msg, "msg");
        // 0xFFFFFFFF is -1 as an int. It is the only code that triggers a redraw, and any other
        // code is ignored.
        if (0xFFFFFFFF == msg.what) {
          WeakReference weakReference = this.viewRef;
          QRCoverView cameraView = weakReference != null ? (QRCoverView) weakReference.get() : null;
          if (cameraView != null) {
            cameraView.invalidate();
          }
        }
        break;
      default:
        NullChecks.checkNotNullParameter(msg, "msg");
        if (0xFFFFFFFF == msg.what) {
          WeakReference weakReference = this.viewRef;
          // The default mode uses the QRCoverView class from the other package but follows the
          // same -1 rule.
          cn.telleto.android.digitize.widgets.qrcodereader.view.QRCoverView coverView2 = weakReference != null ? (cn.telleto.android.digitize.widgets.qrcodereader
              .view.QRCoverView) weakReference.get() : null;
          if (coverView2 != null) {
            coverView2.invalidate();
          }
        }
        break;
    }
  }

  public ViewRefreshHandler (int i) {
    super();
    mode = i;
  }
}
