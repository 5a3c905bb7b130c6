/*
 * Rebuilds a zzxy from a parcel. Field 1 becomes the first string and field 2 the second; other
 * fields are skipped. A field that is absent stays null, and ensureAtEnd checks that reading
 * stopped at the end position.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzxy;

public final class ParcelableStringPairCreator implements Parcelable.Creator<zzxy> {
    @Override
    public zzxy createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int seg = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, e.g. 0x00100002 gives id 2.
            char type = (char) seg;
            if (type == 1) {
                first = ParcelReader.readString(parcel, seg);
            } else if (type != 2) {
                ParcelReader.skipField(parcel, seg);
            } else {
                second = ParcelReader.readString(parcel, seg);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzxy(first, second);
    }

    @Override
    public zzxy[] newArray(int i) {
        // Returns an array of i null slots.
        return new zzxy[i];
    }
}
