/*
 * Fetches the platform LocationManager from a Context and returns it as a plain Object.
 */
package welderex.hub;

import android.content.Context;
import android.location.LocationManager;

public final class LocationManagerProvider {
    public static Object getLocationService(Context context){
        return context.getSystemService(LocationManager.class);
    }
}
