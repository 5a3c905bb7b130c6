/*
 * Static helpers that ignore the capture processor. Closing does nothing, and the future helper
 * returns an already completed future holding null.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CaptureProcessor;
import androidx.camera.core.impl.utils.futures.Futures;

public final class CaptureProcessorCompat {
    public static void closeProcessor(CaptureProcessor captureProcessor) {
    }

    @NonNull
    public static CameraProviderHolder emptyFuture(CaptureProcessor captureProcessor) {
        return Futures.immediateFuture(null);
    }
}
