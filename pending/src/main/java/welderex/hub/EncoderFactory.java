/*
 * Encodes text into a matrix for a requested code format by picking a format-specific encoder from
 * the format's ordinal and delegating the whole call to it. A new encoder is made on every call,
 * and unsupported formats fail before any encoding starts.
 */
package welderex.hub;

import java.util.HashMap;

public final class EncoderFactory implements Configurable {
   @Override
   public final EncodedMatrix encode(String contents, CodeFormat format, int width, int height, HashMap hints) throws EncodingException {
      // The mapping depends on declaration order in CodeFormat: for example ordinal 11 selects
      // QrCodeEncoder, so reordering the enum constants silently changes which encoder runs.
      int ordinal = format.ordinal();
      Configurable encoder;
      switch (ordinal) {
         case 0:
            encoder = new AztecEncoder();
            break;
         case 1:
            encoder = new CodabarEncoder();
            break;
         case 2:
            encoder = new Code39Encoder();
            break;
         case 3:
            encoder = new Code93Encoder();
            break;
         case 4:
            encoder = new Code128Encoder();
            break;
         case 5:
            encoder = new DataMatrixEncoder();
            break;
         case 6:
            encoder = new Ean8Encoder();
            break;
         case 7:
            encoder = new Ean13Encoder();
            break;
         case 8:
            encoder = new ItfEncoder();
            break;
         case 9:
         case 12:
         case 13:
         // Ordinals 9, 12 and 13, and any ordinal beyond 15, throw IllegalArgumentException whose
         // message ends with the format's string form.
         default:
            StringBuilder message = new StringBuilder("No encoder available for format ");
            message.append(format);
            throw new IllegalArgumentException(message.toString());
         case 10:
            encoder = new Pdf417Encoder();
            break;
         case 11:
            encoder = new QrCodeEncoder();
            break;
         case 14:
            encoder = new UpcAEncoder();
            break;
         case 15:
            encoder = new UpcEEncoder();
      }

      // The chosen encoder receives the same contents, format, size and hints unchanged.
      return encoder.encode(contents, format, width, height, hints);
   }
}
