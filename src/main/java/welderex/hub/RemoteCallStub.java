/*
 * Base for client-side Binder proxies: it holds the remote IBinder and the interface descriptor,
 * builds request parcels stamped with that descriptor and sends synchronous transactions. A caller
 * gets a parcel from createRequestParcel or newParcelWithToken, writes its arguments, then passes
 * it to one transact method, which recycles the request parcel in a finally block. Replies are
 * checked with readException, so an exception written by the remote side is thrown here. The void
 * methods recycle the reply themselves, while transactForResult and transactAndRead return it for
 * the caller to read and recycle.
 */
package welderex.hub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteCallStub implements IInterface {

    public final String descriptor;

    public final IBinder remote;
    /**
     * Read only by switches whose branches all do the same thing, so it changes no behaviour.
     */
    public final int variant;

    public RemoteCallStub(IBinder remote, String descriptor, int variant) {
        this.variant = variant;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        // The descriptor is written first so the receiving side's interface check can match it.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Flag 0 makes each transaction synchronous, so transact blocks until the remote side returns.
     */
    public void transactVoid(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // A RemoteException is rethrown unchecked, so callers of this method need not declare
            // it.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final IBinder asBinder() {
        switch (this.variant) {
            case 0:
                return this.remote;
            case 1:
                return this.remote;
            case 2:
                return this.remote;
            default:
                return this.remote;
        }
    }

    /**
     * On a RuntimeException, including one raised by readException, the reply is recycled before
     * rethrowing; on success, ownership of the reply passes to the caller.
     */
    public Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Builds the same descriptor-stamped parcel as createRequestParcel for every variant.
     */
    public Parcel newParcelWithToken() {
        switch (this.variant) {
            case 1: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            case 2: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            default: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
        }
    }

    /**
     * Behaves like transactForResult for each variant: the caller owns and must recycle the
     * returned reply.
     */
    public Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        switch (this.variant) {
            case 2: {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }
            default: {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }
        }
    }

    /**
     * Like transactVoid, but declares RemoteException instead of rethrowing it unchecked.
     */
    public void transactVoidChecked(int code, Parcel data) throws RemoteException {
        switch (this.variant) {
            case 2: {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
                return;
            }
            default: {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
                return;
            }
        }
    }
}
