package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i2 = ParcelReader.validateObjectHeader(parcel);
        boolean z = false;
        int i3 = 0;
        while (parcel.dataPosition() < i2) {
            int k = parcel.readInt();
            char c = (char) k;
            if (c == 1) {
                i3 = ParcelReader.readInt(parcel, k);
            } else if (c != 2) {
                ParcelReader.skipUnknownField(parcel, k);
            } else {
                z = ParcelReader.readBoolean(parcel, k);
            }
        }
        ParcelReader.ensureAtEnd(parcel, i2);
        return new ModuleInstallResponse(i3, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleInstallResponse[i];
    }
}
