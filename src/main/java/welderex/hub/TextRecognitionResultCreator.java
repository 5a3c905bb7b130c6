/*
 * Parcel creator that reads a string from field 1 and a typed list of zzuz from field 2 up to the
 * end offset, then builds a zzvf.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;

import java.util.ArrayList;

public final class TextRecognitionResultCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);
    String string = null;
    ArrayList arrayList = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The field id is the header's low 16 bits; other ids are skipped, and a field that never
      // appears leaves its value null.
      switch ((char)header) {
        case 2: {
          Parcelable.Creator<zzuz> zzuzCreator = zzuz.CREATOR;
          arrayList = ParcelReader.readTypedList(parcel, header, zzuzCreator);
          break;
        }
        case 1: {
          string = ParcelReader.readString(parcel, header);
          break;
        }
        default: {
          ParcelReader.skipField(parcel, header);
          break;
        }
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new zzvf(string, arrayList);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzvf[i];
  }
}
