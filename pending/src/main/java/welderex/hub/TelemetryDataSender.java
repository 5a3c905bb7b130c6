/*
 * Sends a single TelemetryData over a binder to a connected service and then completes the given
 * Subscription with null. Method a casts the client, writes the data into a Parcel obtained from
 * the service, transacts it and recycles the parcel.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryDataSender implements fw3
{
    public final TelemetryData telemetryData;

    public TelemetryDataSender(final TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void a(final de.e client, final Object o) throws RemoteException {
        final t00 gmsClient = (vr5)client;
        final Subscription taskCompletionSource = (Subscription)o;
        final de api = qr5.i;
        final ho5 service = (cr5)gmsClient.t();
        final Parcel data = service.d0();
        mp5.c(data, this.telemetryData);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the service and needs
            // no reply parcel.
            service.a_4.transact(1, data, null, 1);
        }
        finally {
            data.recycle();
        }
        // Reached only if transact did not throw; the parcel has already been recycled by then.
        taskCompletionSource.a.i(null);
    }
}
