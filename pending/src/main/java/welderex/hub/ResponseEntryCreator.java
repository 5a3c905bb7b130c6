/*
 * Rebuilds a zan from a parcel. validateHeader gives the end position and the loop reads field
 * headers until reaching it. Field 1 gives the int code, 2 a typed list of zal and 3 a string;
 * unknown fields are skipped. Fields that are absent keep 0 or null, and ensureAtEnd checks the
 * reader stopped at the end.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ResponseEntryCreator implements Parcelable.Creator<zan> {
    @Override
    public zan createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        ArrayList<zal> list = null;
        String str = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int seg = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, e.g. a header of 0x00080003
            // gives id 3.
            char type = (char) seg;
            if (type == 1) {
                code = ParcelReader.readInt(parcel, seg);
            } else if (type == 2) {
                list = ParcelReader.readTypedList(parcel, seg, zal.CREATOR);
            } else if (type != 3) {
                ParcelReader.skipField(parcel, seg);
            } else {
                str = ParcelReader.readString(parcel, seg);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zan(code, str, list);
    }

    @Override
    public zan[] newArray(int i) {
        // Returns an array of i null slots, as the Parcelable contract requires.
        return new zan[i];
    }
}
