/*
 * Rebuilds a zzas from a parcel. It reads the section end, walks the field headers, takes doubles
 * from fields 1 and 2 and skips all others. It then checks the end and constructs the object. A
 * field that is missing leaves its value at 0.0.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzas;

public final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        double first = 0.0d;
        double second = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = ParcelReader.readDouble(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                second = ParcelReader.readDouble(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new zzas(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size.
        return new zzas[size];
    }
}
