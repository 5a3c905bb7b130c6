/*
 * Static accessors for the use case event callback option of a camera use case config.
 */
package welderex.hub;

import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

public abstract class UseCaseEventCallbacks {

    public static UseCase.EventCallback getEventCallback(UseCaseEventConfig config) {
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }

    public static UseCase.EventCallback setEventCallback(UseCaseEventConfig config,
            UseCase.EventCallback eventCallback) {
        // This form returns the given callback as a default when the config lacks the option; it
        // does not store it.
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, eventCallback);
    }
}
