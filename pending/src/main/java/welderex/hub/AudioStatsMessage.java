/*
 * Holds four values (two time points, a duration and a text label) plus a bit field, as an
 * immutable message type with one shared default instance registered when the class loads. All
 * generic operations go through dynamicMethod, which maps an operation code to the cached
 * initialization flag, a layout descriptor, a new empty instance, a builder or the default
 * instance.
 */
package welderex.hub;

public final class AudioStatsMessage extends GeneratedMessageLiteBase implements LiteMessage {
   private static final AudioStatsMessage DEFAULT_INSTANCE = new AudioStatsMessage();
   private int bitField;
   private long startTimeMillis;
   private long endTimeMillis;
   private long durationMillis;
   private String label = "";

   static {
      GeneratedMessageLiteBase.registerDefaultInstance(AudioStatsMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLiteBase message) {
      // Codes are shifted down by one, so code 1 returns byte 1, code 3 the layout, code 4 a new
      // instance, code 5 a builder over the default, code 6 the default, and code 2 or any other
      // returns null.
      int step = method - 1;
      Object result;
      if (step != 0) {
         if (step != 2) {
            if (step != 3) {
               if (step != 4) {
                  if (step != 5) {
                     result = null;
                  } else {
                     result = DEFAULT_INSTANCE;
                  }
               } else {
                  result = new AudioStatsBuilder(DEFAULT_INSTANCE);
               }
            } else {
               result = new AudioStatsMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", "", ""};
            AudioStatsMessage defaultInstance = DEFAULT_INSTANCE;
            result = new LiteMessageLayout(defaultInstance, "", objects);
         }
      } else {
         result = (byte) 1;
      }

      return result;
   }
}
