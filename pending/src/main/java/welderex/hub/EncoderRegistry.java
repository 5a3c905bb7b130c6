/*
 * Serializes an Encodable into a byte array held in memory. It builds a writer over a
 * ByteArrayOutputStream that gets all three encoder tables, so nested values can be encoded as
 * well. It then looks up the encoder registered under the Encodable class and runs it on the
 * value. If no encoder is registered under that key, it throws an EncodingException whose message
 * names the class.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry {
   public final Map encoders;
   public final Map valueEncoders;
   public final Encoder fallback;

   public EncoderRegistry(HashMap enc, HashMap valueEnc, ValueEncoderRegistry fallbackEnc) {
      this.encoders = enc;
      this.valueEncoders = valueEnc;
      this.fallback = fallbackEnc;
   }

   @NonNull
   public final byte[] encode(@NonNull Encodable value) {
      ByteArrayOutputStream bufferedOutputStream = new ByteArrayOutputStream();
      // String.valueOf of a Class gives text with a class or interface prefix, for example "No
      // encoder for interface welderex.hub.Encodable" when the type is an interface.
      String cls = String.valueOf(Encodable.class);

      try {
         com.google.android.gms.internal.mlkit_vision_barcode.a writer = new com.google.android.gms.internal.mlkit_vision_barcode.a(bufferedOutputStream, this.encoders, this.valueEncoders, this.fallback);
         Encoder encoder = (Encoder)this.encoders.get(Encodable.class);
         if (encoder != null) {
            encoder.encode(value, writer);
         } else {
            throw new EncodingException("No encoder for ".concat(cls));
         }
      } catch (IOException e) { }

      // If the encoder stops with an IOException, the bytes written up to that point are what gets
      // returned.
      return bufferedOutputStream.toByteArray();
   }
}
