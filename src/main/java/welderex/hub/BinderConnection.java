/*
 * Subclass of BaseBinderProxy that passes its string and IBinder straight through.
 */
package welderex.hub;

import android.os.IBinder;

public final class BinderConnection extends BaseBinderProxy {
    public BinderConnection(String str, IBinder iBinder) {
        super(str, iBinder);
    }
}
