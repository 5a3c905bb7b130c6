/*
 * Abstract base for a logger: subclasses supply a create factory and logging entry points. Most of
 * these take a HomeModuleMarker with a message, tag, event, or throwable, plus an int level where
 * one is given. Other entries route a LogContext with LogMetadata through dispatch. The KeepForSdk
 * annotation marks the type to be kept for SDK use.
 */
package welderex.hub;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@KeepForSdk
public abstract class AbstractLogger {
    public AbstractLogger() {
    }

    public abstract Object create() throws InvocationTargetException, IllegalAccessException, InstantiationException;

    public abstract void logWarning(@NotNull HomeModuleMarker marker, @NotNull String message);

    public abstract void dispatch(@NotNull LogContext context, @NotNull LogMetadata metadata);

    public abstract void logTagged(@NotNull HomeModuleMarker marker, int level, @NotNull String tag);

    public abstract void logMessage(@NotNull HomeModuleMarker marker, int level, @NotNull String message);

    public abstract void logEvent(@NotNull HomeModuleMarker marker, @NotNull LogEvent event);

    public abstract void logError(@NotNull HomeModuleMarker marker, @NotNull Throwable throwable, @Nullable LogMetadata metadata);

    /**
     * The int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    public AbstractLogger(int unused) {
    }
}
