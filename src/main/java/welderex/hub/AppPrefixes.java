package welderex.hub;

import com.welderex.framework.api.WelderexAppEnvApi;

/**
 * App prefix built from the app type id
 */
public abstract class AppPrefixes {
    /**
     * Fixed at class load; later changes of the type id are not seen.
     */
    public static final String prefix = "app_" + WelderexAppEnvApi.Companion.getAtypeId();
}
