/*
 * Static enable and disable entry points for a CameraX VendorProcessor; neither one acts on the
 * processor.
 */
package welderex.hub;

import androidx.camera.extensions.internal.VendorProcessor;

public final class VendorProcessorHooks {
    // Intentionally empty.
    public static void enable(VendorProcessor processor) {}

    // Intentionally empty.
    public static void disable(VendorProcessor processor) {}
}
