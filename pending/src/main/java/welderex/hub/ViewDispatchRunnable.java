/*
 * Defers a static two-argument call until run is invoked. Both arguments are held as plain Objects
 * and cast only inside run, so a wrong pairing shows up as ClassCastException when run is called,
 * not at construction.
 */
package welderex.hub;

import android.view.View;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

/** Runs one of several two-argument library callbacks selected by {@code type}. */
public final class ViewDispatchRunnable implements Runnable {
    public final int type;
    /**
     * In cases 0 to 2, first is cast to the class that owns the called method; in the default case
     * it is a FragmentStrictMode.Policy. second is the paired Completer, listener, View array or
     * Violation.
     */
    public final Object first;
    public final Object second;

    public ViewDispatchRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // Types 0, 1 and 2 map to the camera control, metadata image reader and view transition
        // calls. Every other value, negatives included, goes to FragmentStrictMode.
        switch (type) {
            case 0:
                Camera2CameraControlImpl.a((Camera2CameraControlImpl) first, (CallbackToFutureAdapter.Completer) second);
                return;
            case 1:
                MetadataImageReader.b((MetadataImageReader) first, (ImageReaderProxy.OnImageAvailableListener) second);
                return;
            case 2:
                ViewTransition.a((ViewTransition) first, (View[]) second);
                return;
            default:
                FragmentStrictMode.b((FragmentStrictMode.Policy) first, (Violation) second);
                return;
        }
    }
}
