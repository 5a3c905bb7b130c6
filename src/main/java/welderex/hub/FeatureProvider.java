/*
 * Exposes the array of Play services Feature entries that an implementation makes available.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.annotation.KeepForSdk;

public interface FeatureProvider {
    @NonNull
    @KeepForSdk
    Feature[] getAvailableFeatures();
}
