/*
 * Returns whatever binder was last assigned to its public field, null until set.
 */
package welderex.hub;

import android.os.IBinder;

public final class BinderWrapper implements BinderService {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
