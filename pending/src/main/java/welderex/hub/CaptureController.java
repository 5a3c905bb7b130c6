/*
 * Coordinates a barcode capture screen around the activity and its scanner view. The constructor
 * registers a state callback on the view and creates the handler, an idle timer wired to a
 * callback on this controller, and a light monitor. onPause finishes the activity at once when no
 * camera session is open; otherwise it sets scanPending so the finish happens later.
 * showCameraError shows its dialog only when the activity is still running, dialogShown is false
 * and no finish is pending.
 */
package welderex.hub;

import android.app.AlertDialog;
import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class CaptureController {
    public static final int DEFAULT_CODE = 0;
    public final CaptureActivity activity;
    public final LightMonitor ambientLightManager;
    public final DecoratedBarcodeView barcodeView;
    public final Handler handler;
    public final IdleTimer inactivityTimer;
    public boolean isClosed;
    public int lastState = -1;
    public boolean wasPaused = false;
    public boolean dialogShown = false;
    public boolean scanPending = false;
    public final MultiTargetListener restartRunnable = new MultiTargetListener(this, 10);

    public CaptureController(CaptureActivity activity, DecoratedBarcodeView barcodeView) {
        CaptureStateCallback scanCallback = new CaptureStateCallback(this, 1);
        this.isClosed = false;
        this.activity = activity;
        this.barcodeView = barcodeView;
        barcodeView.getBarcodeView().k.add(scanCallback);
        this.handler = new Handler();
        this.inactivityTimer = new IdleTimer(activity, new CaptureCallback(this, 0));
        this.ambientLightManager = new LightMonitor(activity);
    }

    public final void onPause() {
        DecoratedBarcodeView decoratedBarcodeView = this.barcodeView;
        CameraSession session = decoratedBarcodeView.getBarcodeView().b;
        // A missing or already closed session leaves nothing to wait for.
        if (session == null || session.closed) {
            finish();
        } else {
            // finish once the camera has been closed
            this.scanPending = true;
        }
        decoratedBarcodeView.b.d();
        // The idle timer is cancelled in both branches.
        this.inactivityTimer.cancel();
    }

    public final void showCameraError() {
        if (!this.activity.isFinishing() && !this.dialogShown && !this.scanPending) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(this.activity.getString(StringResIds.zxing_app_name));
            builder.setMessage(this.activity.getString(StringResIds.zxing_msg_camera_framework_bug));
            // The OK button and cancelling both hand control back to this controller through its
            // listeners.
            builder.setPositiveButton(StringResIds.zxing_button_ok, new CaptureDialogClickListener(this, 0));
            builder.setOnCancelListener(new CaptureDialogCancelListener(this));
            builder.show();
        }
    }

    public final void finish() {
        this.activity.finish();
    }
}
