/*
 * Serves as a value key that pairs a text-recognition result with an index, both read from a
 * builder. equals and hashCode compare exactly these two fields, so keys with equal result and
 * index act as the same entry in hash maps and sets.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_text_common.zzob;

import java.util.Arrays;

public final class OcrResultKey {
    public final zzob result;
    public final Integer index;

    public OcrResultKey(OcrResultKeyBuilder builder) {
        // The builder's fields are cast here, so a builder holding other types throws
        // ClassCastException.
        this.result = (zzob) builder.result;
        this.index = (Integer) builder.index;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof OcrResultKey)) {
            return false;
        }
        OcrResultKey ocrResultKey = (OcrResultKey) object;
        if (ObjectsEquality.areEqual(result, ocrResultKey.result) && ObjectsEquality.areEqual(index, ocrResultKey.index) && ObjectsEquality.areEqual(null, null) && ObjectsEquality.areEqual(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the same four slots that equals compares keeps equal keys at equal hash codes.
        Object[] objArr = {result, index, null, null};
        return Arrays.hashCode(objArr);
    }
}
