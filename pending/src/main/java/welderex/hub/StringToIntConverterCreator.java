/*
 * Parcel creator that reads fields up to the end offset taken from the header, taking an int from
 * field 1 and a nested StringToIntConverter from field 2, then builds a zaa from them.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class StringToIntConverterCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);
    int value = 0;
    StringToIntConverter stringToIntConverter = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits as the field id, so header 65537 selects field 1;
      // unknown ids are skipped, and missing fields stay 0 or null.
      switch ((char)header) {
        case 2: {
          Parcelable.Creator<StringToIntConverter> stringToIntConverterCreator =
              StringToIntConverter.CREATOR;
          stringToIntConverter =
              ParcelReader.readParcelable(parcel, header, stringToIntConverterCreator);
          break;
        }
        case 1: {
          value = ParcelReader.readInt(parcel, header);
          break;
        }
        default: {
          ParcelReader.skipField(parcel, header);
          break;
        }
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new zaa(value, stringToIntConverter);
  }

  @Override
  public final Object[] newArray(int n) {
    return new zaa[n];
  }
}
