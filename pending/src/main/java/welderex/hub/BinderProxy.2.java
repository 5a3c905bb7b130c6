/*
 * Adds nothing to RemoteCallStub; the constructor passes all three arguments through.
 */
package welderex.hub;

import android.os.IBinder;

public final class BinderProxy  extends RemoteCallStub {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
