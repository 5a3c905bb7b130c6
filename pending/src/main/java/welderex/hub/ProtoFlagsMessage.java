/*
 * Message type whose single default instance is created and registered with ProtoBase in the
 * static initializer, when the class loads. invokeOperation serves numbered operations from that
 * instance: it returns a marker byte, message info, new instances, a ProtoWrapper builder, or the
 * default itself.
 */
package welderex.hub;

public final class ProtoFlagsMessage extends ProtoBase implements Supplier2 {
   private static final ProtoFlagsMessage DEFAULT_INSTANCE;
   private boolean enabled;
   private boolean visible;
   private int bitField;

   static {
      ProtoFlagsMessage defaultInstance = new ProtoFlagsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoBase.registerDefaultInstance(ProtoFlagsMessage.class, defaultInstance);
   }

   @Override
   public final Object invokeOperation(int op, ProtoBase arg) {
      // Shifted by one, so op 1 returns byte 1 and op 6 returns the shared default. Op 2 and
      // anything outside 1 to 6 return null.
      switch (op - 1) {
         case 0: return (byte) 1;
         case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
         case 3: return new ProtoFlagsMessage();
         case 4: return new ProtoWrapper(DEFAULT_INSTANCE);
         case 5: return DEFAULT_INSTANCE;
         default: return null;
      }
   }
}
