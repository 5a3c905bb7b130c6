/*
 * Static bodies for LocationListenerCompat callbacks. A batch of locations is unrolled into single
 * onLocationChanged calls in list order, while status and provider events are accepted and
 * ignored.
 */
package welderex.hub;

import android.location.Location;
import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

import java.util.List;

public abstract class LocationListenerDispatcher {
    // Forwards every location of the batch to onLocationChanged.
    public static void onLocationsChanged(LocationListenerCompat listener, List<Location> locations) {
        // An empty list makes no calls.
        int size = locations.size();
        for (int i = 0; i < size; i++) {
            listener.onLocationChanged(locations.get(i));
        }
    }

    /**
     * A no-op, so status codes are dropped.
     */
    public static void onStatusChangedInt(LocationListenerCompat listener, int status) {
    }

    public static void onStatusChanged(LocationListenerCompat listener, String provider, int status, Bundle extras) {
    }

    public static void onProviderEnabled(LocationListenerCompat listener, String provider) {
    }

    public static void onProviderDisabled(LocationListenerCompat listener, String provider) {
    }
}
