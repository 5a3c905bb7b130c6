package welderex.hub;

/** A proxy to a remote binder under its interface descriptor, the base of BinderConnection. */
public class BaseBinderProxy {

    public final String descriptor;
    public final android.os.IBinder remote;

    public BaseBinderProxy(String descriptor, android.os.IBinder remote) {
        this.descriptor = descriptor;
        this.remote = remote;
    }
}
