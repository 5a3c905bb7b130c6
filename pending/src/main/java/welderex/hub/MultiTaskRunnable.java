/*
 * Runs one of four static helpers on whatever thread calls run, chosen by the type code given at
 * construction. It passes source and purchaseList to that helper after casting them to the types
 * the helper takes. Instances hold no other state, so the type code and these two objects decide
 * the whole call.
 */
package welderex.hub;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object source;
    public final Object purchaseList;

    public MultiTaskRunnable(int type, Object source, Object purchaseList) {
        this.type = type;
        this.source = source;
        this.purchaseList = purchaseList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Types 0, 1 and 2 each pick a helper, and any other value, negatives included, falls
        // through to the WorkForegroundRunnable case. A source or purchaseList of the wrong class
        // throws ClassCastException at its cast.
        switch (this.type) {
            case 0:
                Camera2CameraControlImpl.b((Camera2CameraControlImpl) this.source, (CameraCaptureCallback) this.purchaseList);
                return;
            case 1:
                Camera2CameraControl.c((Camera2CameraControl) this.source, (CallbackToFutureAdapter.Completer) this.purchaseList);
                return;
            case 2:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.source, (Context) this.purchaseList);
                return;
            default:
                WorkForegroundRunnable.a((WorkForegroundRunnable) this.source, (SettableFuture) this.purchaseList);
                return;
        }
    }
}
