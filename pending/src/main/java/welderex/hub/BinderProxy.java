/*
 * Wraps an IBinder so it can serve as an IInterface; asBinder returns the binder passed to the
 * constructor.
 */
package welderex.hub;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements BinderInterface, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
