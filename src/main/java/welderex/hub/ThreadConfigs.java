/*
 * Reads the background executor option from a CameraX ThreadConfig; the two-argument form returns
 * the given executor when the option is not set.
 */
package welderex.hub;

import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public abstract class ThreadConfigs {
    public static Executor getBackgroundExecutor(ThreadConfig threadConfig) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }

    public static Executor withBackgroundExecutor(ThreadConfig threadConfig, Executor executor) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, executor);
    }
}
