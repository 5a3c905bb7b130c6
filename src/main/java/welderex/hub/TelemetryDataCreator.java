package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

/**
 * Reads {@link TelemetryData} from a parcel: field 1 is the version, field 2 the list of
 * method invocations; other fields are skipped.
 */
public final class TelemetryDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        ArrayList methodInvocations = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                methodInvocations = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                continue;
            }
            version = ParcelReader.readInt(parcel, header);
        }
        ParcelReader.checkAtEnd(parcel, end);
        return new TelemetryData(version, methodInvocations);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TelemetryData[size];
    }
}
