/*
 * Creates a camera2 InputConfiguration by passing the width, height and image format straight to
 * its constructor.
 */
package welderex.hub;

import android.hardware.camera2.params.InputConfiguration;

public final class InputConfigurationFactory {
    public static InputConfiguration create(int width, int height, int format) {
        return new InputConfiguration(width, height, format);
    }
}
