/*
 * Serves as a value key whose equality and hashing depend only on the options object taken from
 * the listener's activity field.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsb;

import java.util.Arrays;

public final class TextRecognitionKey {
    public final zzsb options;

    public TextRecognitionKey(VoiceReadingAudioListener listener) {
        // Throws ClassCastException if activity is not a zzsb.
        this.options = (zzsb) listener.activity;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextRecognitionKey)) {
            return false;
        }
        TextRecognitionKey other = (TextRecognitionKey) obj;
        // The two null comparisons always hold, so equals reduces to comparing options, which
        // matches the hash over {options, null, null}.
        return ObjectsEquality.equal(this.options, other.options) && ObjectsEquality.equal(null, null) && ObjectsEquality.equal(null, null);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.options, null, null});
    }
}
