package welderex.hub;

/** An error that carries the status of a failed call, the base of StatusException. */
public class ApiException2 extends Exception {

    public final com.google.android.gms.common.api.Status status;

    public ApiException2(com.google.android.gms.common.api.Status status) {
        super(String.valueOf(status));
        this.status = status;
    }
}
