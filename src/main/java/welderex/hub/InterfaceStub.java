/*
 * Binder base that registers itself under a descriptor and routes each incoming transaction to
 * dispatchTransaction.
 */
package welderex.hub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {

    public InterfaceStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder first.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User transaction codes must carry the matching interface token.
            // Parcel.enforceInterface throws SecurityException when the token does not match.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // System codes that Binder does not handle also reach dispatchTransaction, whose return
        // value tells the caller whether the code was handled.
        return dispatchTransaction(code, data, reply);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
