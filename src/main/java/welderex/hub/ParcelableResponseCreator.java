/*
 * Parcelable.Creator that rebuilds an ML Kit barcode zzap from tagged parcel fields. The low 16
 * bits of each header select one of seven fields: a nested zzat, two strings, typed arrays of
 * zzau, zzar and zzam, and a string array. Any other id is skipped. After reading ends at the end
 * offset returned by validateObjectHeader, the seven values are passed to the zzap constructor in
 * field-id order.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzam;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzap;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzar;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzat;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzau;

public final class ParcelableResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.validateObjectHeader(parcel);
        zzat nested = null;
        String str = null;
        String str2 = null;
        zzau[] firstItems = null;
        zzar[] secondItems = null;
        String[] strArr = null;
        zzam[] thirdItems = null;
        // Fields can come in any order. Any field not present stays null and reaches the zzap
        // constructor as null, and a repeated id keeps its last value.
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            switch ((char) k) {
                case 1:
                    nested = ParcelReader.createParcelable(parcel, k, zzat.CREATOR);
                    break;
                case 2:
                    str = ParcelReader.createString(parcel, k);
                    break;
                case 3:
                    str2 = ParcelReader.createString(parcel, k);
                    break;
                case 4:
                    firstItems = ParcelReader.createTypedArray(parcel, k, zzau.CREATOR);
                    break;
                case 5:
                    secondItems = ParcelReader.createTypedArray(parcel, k, zzar.CREATOR);
                    break;
                case 6:
                    strArr = ParcelReader.createStringArray(parcel, k);
                    break;
                case 7:
                    thirdItems = ParcelReader.createTypedArray(parcel, k, zzam.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets the loop move past fields it does not recognize
                    // and continue with the next header.
                    ParcelReader.skipUnknownField(parcel, k);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, i);
        return new zzap(nested, str, str2, firstItems, secondItems, strArr, thirdItems);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzap[i];
    }
}
