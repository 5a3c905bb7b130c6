/*
 * Runnable that runs one of two deferred calls, picked by the action code it is built with. Target
 * and argument are stored untyped and cast only inside run, so a mismatched pair fails with
 * ClassCastException when the task runs, not when it is created.
 */
package welderex.hub;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public CameraTask(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Camera2CameraControl.a((Camera2CameraControl) obj2, (CallbackToFutureAdapter.Completer) obj);
                return;
            // Any action other than 0 lands here, so codes like 1 or 9 all treat target as a
            // DefaultSurfaceProcessor.
            default:
                DefaultSurfaceProcessor.a((DefaultSurfaceProcessor) obj2, (SurfaceOutput) obj);
                return;
        }
    }
}
