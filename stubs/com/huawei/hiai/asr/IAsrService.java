// Stand-in for Huawei HiAI speech SDK (not served; the HiAI engine service is absent): the members this app calls.
package com.huawei.hiai.asr;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The HiAI recognition service interface. */
public interface IAsrService extends IInterface {
    void init(Intent intent, IAsrListener listener) throws RemoteException;

    void startListening(Intent intent, IAsrListener listener) throws RemoteException;

    void stopListening(IAsrListener listener) throws RemoteException;

    void cancel(IAsrListener listener) throws RemoteException;

    void destroy(IAsrListener listener) throws RemoteException;

    void writePcm(byte[] bytes, int length, IAsrListener listener) throws RemoteException;

    void updateLexicon(Intent intent, IAsrListener listener) throws RemoteException;

    boolean checkServerVersion(int sdkVersion) throws RemoteException;

    final class Stub {
        private static final String DESCRIPTOR = "com.huawei.hiai.asr.IAsrService";

        private Stub() {
        }

        /** The service behind binder when it lives in this process; there is no remote one. */
        public static IAsrService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAsrService ? (IAsrService) local : null;
        }
    }
}
