/*
 * Parcelable.Creator that rebuilds a ClientIdentity from a parcel laid out as tagged fields. Field
 * 1 is read as the uid, field 2 as the package name, and any other field is skipped.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

public final class ClientIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String value;
        int end = ParcelReader.validateObjectHeader(parcel);
        int uid = 0;
        String packageName = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, and that value is compared as the
            // field id.
            char c = (char) header;
            if (c == 1) {
                uid = ParcelReader.readInt(parcel, header);
                value = packageName;
            } else if (c != 2) {
                ParcelReader.skipUnknownField(parcel, header);
                value = packageName;
            } else {
                value = ParcelReader.createString(parcel, header);
            }
            // A repeated field 2 keeps its last value. Absent fields leave uid at 0 and
            // packageName at null.
            packageName = value;
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ClientIdentity(uid, packageName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity[size];
    }
}
