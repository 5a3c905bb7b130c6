/*
 * Static methods that take a Flutter SurfaceTextureEntry and a listener but have empty bodies, so
 * calling them registers no frame-consumed or trim-memory listener.
 */
package welderex.hub;

import androidx.annotation.Nullable;

import io.flutter.view.TextureRegistry;

public final class TextureListenerHelper {
    // Intentionally empty.
    public static void setOnFrameConsumedListener(TextureRegistry.SurfaceTextureEntry surfaceTextureEntry,
            @Nullable TextureRegistry.OnFrameConsumedListener onFrameConsumedListener) {
    }

    // Intentionally empty.
    public static void setOnTrimMemoryListener(TextureRegistry.SurfaceTextureEntry surfaceTextureEntry,
            @Nullable TextureRegistry.OnTrimMemoryListener onTrimMemoryListener) {
    }
}
