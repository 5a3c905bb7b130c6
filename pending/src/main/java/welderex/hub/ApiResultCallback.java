/*
 * Abstract base for callbacks that carry an integer kind set once at construction. Subclasses
 * attach to a PendingResultTracker, report a Status or a RuntimeException, and run against a
 * ClientConnection, which may throw DeadObjectException.
 */
package welderex.hub;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class ApiResultCallback {
    public final int kind;

    public ApiResultCallback(int i) {
        this.kind = i;
    }

    public static Status statusFromRemoteException(RemoteException remoteException) {
        // Builds a Status with code 19 whose message is the exception's simple class name, a colon
        // and its localized message; a null message is concatenated as "null".
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage(), null, null);
    }

    public abstract void attach(@NonNull PendingResultTracker tracker, boolean z);

    public abstract void reportFailure(@NonNull Status status);

    public abstract void reportException(@NonNull RuntimeException runtimeException);

    public abstract void runOn(ClientConnection connection) throws DeadObjectException;
}
