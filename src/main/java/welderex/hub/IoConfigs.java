/*
 * Reads the IO executor option from an IoConfig, either falling back to a given default or
 * requiring the option to be set.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.IoConfig;

import java.util.concurrent.Executor;

public final class IoConfigs {
  public static @Nullable Executor getIoExecutorOrDefault(
      @NonNull IoConfig ioConfig, @Nullable Executor defaultExecutor) {
    return ioConfig.retrieveOption(IoConfig.OPTION_IO_EXECUTOR, defaultExecutor);
  }

  public static @NonNull Executor getIoExecutor(IoConfig ioConfig) {
    // The one-argument retrieveOption has no fallback, so the config must already hold this
    // option.
    return ioConfig.retrieveOption(IoConfig.OPTION_IO_EXECUTOR);
  }
}
