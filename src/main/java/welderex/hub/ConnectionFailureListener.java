/*
 * Callback interface with a single method, which receives the ConnectionResult for a failed Google
 * Play services connection.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
public interface ConnectionFailureListener {
    @KeepForSdk
    @ShowFirstParty
    void onConnectionFailed(@NonNull ConnectionResult connectionResult);
}
