/*
 * Casts an object to ForegroundServiceStartNotAllowedException; null passes through, and any other
 * type throws ClassCastException.
 */
package welderex.hub;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundServiceUtil {
    public static ForegroundServiceStartNotAllowedException asForegroundServiceException(Object obj) {
        return (ForegroundServiceStartNotAllowedException) obj;
    }
}
