package welderex.hub;

import android.hardware.camera2.params.InputConfiguration;

public final class InputConfigurationFactory {
    public static InputConfiguration create(int i, int i2, int i3) {
        return new InputConfiguration(i, i2, i3);
    }
}
