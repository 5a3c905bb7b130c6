package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

/**
 * Reads {@link ApiFeatureRequest} from a parcel: field 1 is the feature list, field 2 the
 * boolean flag, fields 3 and 4 are strings; other fields are skipped.
 */
public final class ApiFeatureRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        ArrayList features = null;
        String moduleName = null;
        String locale = null;
        boolean splitInstall = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if (fieldId != '\u0003') {
                        if (fieldId != '\u0004') {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        locale = ParcelReader.readString(parcel, header);
                        continue;
                    }
                    moduleName = ParcelReader.readString(parcel, header);
                    continue;
                }
                splitInstall = ParcelReader.readBoolean(parcel, header);
                continue;
            }
            features = ParcelReader.readTypedList(parcel, header, Feature.CREATOR);
        }
        ParcelReader.checkAtEnd(parcel, end);
        return new ApiFeatureRequest(features, splitInstall, moduleName, locale);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApiFeatureRequest[size];
    }
}
