package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

public final class ClientIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str;
        int i = ParcelReader.validateObjectHeader(parcel);
        int i2 = 0;
        String str2 = null;
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            char c = (char) k;
            if (c == 1) {
                i2 = ParcelReader.readInt(parcel, k);
                str = str2;
            } else if (c != 2) {
                ParcelReader.skipUnknownField(parcel, k);
                str = str2;
            } else {
                str = ParcelReader.createString(parcel, k);
            }
            str2 = str;
        }
        ParcelReader.ensureAtEnd(parcel, i);
        return new ClientIdentity(i2, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ClientIdentity[i];
    }
}
