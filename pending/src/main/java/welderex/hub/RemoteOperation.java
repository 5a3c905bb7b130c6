/*
 * Defines the contract for an operation run against a ClientRequest. Subclasses decide whether a
 * request can run, execute it, and name the Feature objects it requires. They report failure
 * either as an exception or as a Status. The integer code is fixed at construction.
 */
package welderex.hub;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class RemoteOperation {
    public final int code;

    public abstract boolean canExecute(ClientRequest request);

    /**
     * Builds a Status with code 19 and text such as "DeadObjectException: msg". A null localized
     * message becomes the text "null" through string concatenation.
     */
    public static Status fromRemoteException(RemoteException e) {
        String clasName = e.getClass().getSimpleName();
        String msg = e.getLocalizedMessage();
        String s = clasName + ": " + msg;

        return new Status(19, s, null, null);
    }

    /**
     * May throw DeadObjectException, so callers must handle that checked exception.
     */
    public abstract void doExecute(ClientRequest request) throws DeadObjectException;

    public abstract Feature[] getRequiredFeatures(ClientRequest request);

    public abstract void notifyListener(ChipsLayoutBuilder listener, boolean timedOut);

    public abstract void setFailedException(Exception exception);

    public abstract void setFailedResult(Status status);


    public RemoteOperation(int code) {
        this.code = code;
    }
}
