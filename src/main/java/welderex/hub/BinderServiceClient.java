/*
 * Remote call stub bound to a binder and descriptor that also acts as a service callback.
 */
package welderex.hub;

import android.os.IBinder;

public final class BinderServiceClient extends RemoteCallStub implements ServiceCallback {
   public BinderServiceClient(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
