/*
 * Proxy that forwards its binder, string and int to RemoteCallStub and declares no calls of its
 * own.
 */
package welderex.hub;

import android.os.IBinder;

public final class ScannerProxy extends RemoteCallStub implements RemoteServiceInterface {
    public ScannerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
