/*
 * Parcelable.Creator that rebuilds a ModuleInstallResponse from tagged parcel fields. It reads
 * field 1 as the session id and field 2 as a boolean, and skips any other id.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean z = false;
        int sessionId = 0;
        // Fields may arrive in any order. Missing ones keep the defaults 0 and false, and a
        // repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int k = parcel.readInt();
            char c = (char) k;
            if (c == 1) {
                sessionId = ParcelReader.readInt(parcel, k);
            } else if (c != 2) {
                ParcelReader.skipUnknownField(parcel, k);
            } else {
                z = ParcelReader.readBoolean(parcel, k);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallResponse(sessionId, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleInstallResponse[i];
    }
}
