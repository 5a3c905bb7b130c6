/*
 * Holds a height, a width and a model string plus a bit field, as a message type with a default
 * instance registered at class load. Its dynamicMethod uses the same operation-code dispatch as
 * the other message types, returning the initialization flag, a layout, a new instance, a builder
 * or the default instance.
 */
package welderex.hub;

public final class DeviceInfoMessage extends GeneratedMessageLiteBase implements LiteMessage {
   private static final DeviceInfoMessage DEFAULT_INSTANCE = new DeviceInfoMessage();
   private int bitField;
   private int heightPx;
   private int widthPx;
   private String model = "";

   static {
      GeneratedMessageLiteBase.registerDefaultInstance(DeviceInfoMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLiteBase message) {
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
                  result = new DeviceInfoBuilder(DEFAULT_INSTANCE);
               }
            } else {
               result = new DeviceInfoMessage();
            }
         } else {
            // The fourth layout entry is a verifier object rather than a string, so the layout
            // carries a check for one of the fields; the order of entries is part of the layout
            // and must not be shuffled.
            Object[] objects = new Object[]{"", "", "", DeviceInfoVerifier.INSTANCE, ""};
            DeviceInfoMessage defaultInstance = DEFAULT_INSTANCE;
            result = new LiteMessageLayout(defaultInstance, "", objects);
         }
      } else {
         result = (byte) 1;
      }

      return result;
   }
}
