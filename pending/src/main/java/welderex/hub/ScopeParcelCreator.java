/*
 * Rebuilds a zax from a Parcel that stores id-tagged fields one after another. ParcelReader.u
 * returns the end position, the loop reads one header at a time and dispatches on its id, and
 * ParcelReader.k is then called with that end position. Fields 1 to 3 are read as ints and field 4
 * as an array of Scope.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zax;

public final class ScopeParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int size) {
        // The array holds zax, the class this creator builds.
        return new zax[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.u(parcel);
        int firstValue = 0;
        Scope[] scopes = null;
        int thirdValue = 0;
        int secondValue = 0;
        // Fields may arrive in any order; a field that never appears keeps its 0 or null default.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                default: {
                    // Ids other than 1 to 4 are passed to ParcelReader.t and otherwise ignored.
                    ParcelReader.t(parcel, header);
                    continue;
                }
                case 2: {
                    secondValue = ParcelReader.p(parcel, header);
                    continue;
                }
                case 3: {
                    thirdValue = ParcelReader.p(parcel, header);
                    continue;
                }
                case 4: {
                    scopes = ParcelReader.i(parcel, header, Scope.CREATOR);
                    continue;
                }
                case 1: {
                    firstValue = ParcelReader.p(parcel, header);
                    continue;
                }
            }
        }
        ParcelReader.k(parcel, end);
        // The constructor arguments follow field ids 1, 2, 3 and 4 in that order.
        return new zax(firstValue, secondValue, thirdValue, scopes);
    }
}
