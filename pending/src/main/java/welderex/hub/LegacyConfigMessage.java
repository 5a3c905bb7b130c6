/*
 * A deprecated message with a flags word and one boolean that starts true, registered as a default
 * instance at class load. Unlike the other message types, its initialization flag is stored in
 * cachedState, which starts at 2, is returned for operation code 1, and is overwritten by codes
 * that fall through the dispatch.
 */
package welderex.hub;

@Deprecated
public final class LegacyConfigMessage extends MessageFactory {
   private static final LegacyConfigMessage DEFAULT_INSTANCE;
   private int flags;
   private byte cachedState;
   private boolean enabled;

   static {
      LegacyConfigMessage defaultInstance = new LegacyConfigMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoBase.registerDefaultInstance(LegacyConfigMessage.class, defaultInstance);
   }

   public LegacyConfigMessage() {
      // 2 means the flag is not yet known; it later becomes 0 or 1.
      this.cachedState = 2;
      this.enabled = true;
   }

   @Override
   public final Object dynamicMethod(int method, ProtoBase message) {
      int step = method - 1;
      Object result;
      if (step != 0) {
         if (step != 2) {
            if (step != 3) {
               if (step != 4) {
                  byte state;
                  if (step != 5) {
                     // For any code other than 1, 3, 4, 5 or 6 the flag is recorded from the
                     // argument: a null message stores 0 and a non-null one stores 1, and null is
                     // returned.
                     if (message == null) {
                        state = 0;
                     } else {
                        state = 1;
                     }

                     this.cachedState = (byte)state;
                     result = null;
                  } else {
                     result = DEFAULT_INSTANCE;
                  }
               } else {
                  result = new LegacyConfigBuilder(DEFAULT_INSTANCE);
               }
            } else {
               result = new LegacyConfigMessage();
            }
         } else {
            Object[] objects = new Object[]{"", ""};
            LegacyConfigMessage defaultInstance = DEFAULT_INSTANCE;
            result = new MessageLayout(defaultInstance, "", objects);
         }
      } else {
         // Returns the stored flag instead of a constant, so it reflects whichever value the last
         // update set.
         result = this.cachedState;
      }

      return result;
   }
}
