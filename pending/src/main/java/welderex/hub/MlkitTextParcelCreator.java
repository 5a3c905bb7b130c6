/*
 * Rebuilds an object from a parcel by reading field headers up to the recorded end, keeping a text
 * field and a typed list and skipping anything else. Fields that never appear stay null in the
 * result.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbok;

import java.util.ArrayList;

public final class MlkitTextParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeaderEnd(parcel);
      ArrayList list = null;
      String text = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The cast keeps only the low 16 bits of the header as the field id, so a header of
         // 0x00080002 is treated as field 2.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               ParcelReader.skipField(parcel, header);
            } else {
               list = ParcelReader.readTypedList(parcel, header, zboe.CREATOR);
            }
         } else {
            text = ParcelReader.readString(parcel, header);
         }
      }

      // Verifies the read position landed exactly on the end offset.
      ParcelReader.ensureAtEnd(parcel, end);
      return new zbok(text, list);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zbok[size];
   }
}
