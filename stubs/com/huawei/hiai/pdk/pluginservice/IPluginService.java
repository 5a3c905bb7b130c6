// Stand-in for Huawei HiAI speech SDK (not served; the HiAI engine service is absent): the members this app calls.
package com.huawei.hiai.pdk.pluginservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The HiAI plugin service, which hands out the binder of one capability. */
public interface IPluginService extends IInterface {
    IBinder getSplitBinder(int capability) throws RemoteException;

    final class Stub {
        private static final String DESCRIPTOR = "com.huawei.hiai.pdk.pluginservice.IPluginService";

        private Stub() {
        }

        /** The service behind binder when it lives in this process; there is no remote one. */
        public static IPluginService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPluginService ? (IPluginService) local : null;
        }
    }
}
