/*
 * Passes fixed integer constants to the platform's AudioRecord read call and KeyGenParameterSpec
 * builder, so callers supply only the buffer, size and key alias.
 */
package welderex.hub;

import android.media.AudioRecord;
import android.security.keystore.KeyGenParameterSpec;

public final class AudioRecordHelper {
   public static int readAudio(AudioRecord record, byte[] buffer, int size) {
      return record.read(buffer, 0, size, 1);
   }

   public static KeyGenParameterSpec.Builder newKeyGenBuilder(String alias) {
      return new KeyGenParameterSpec.Builder(alias, 3);
   }
}
