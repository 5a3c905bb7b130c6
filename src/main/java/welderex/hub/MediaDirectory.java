package welderex.hub;

import com.welderex.framework.api.WelderexAppEnvApi;

public abstract class MediaDirectory {

    /**
     * Computed once when the class loads; a later change to the type id is not seen.
     */
    public static final String mediaDirName = "media_" + WelderexAppEnvApi.Companion.getAtypeId();

}
