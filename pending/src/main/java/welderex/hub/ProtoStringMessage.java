/*
 * Message type with a String and an int field. Its shared default instance is built and registered
 * with ProtoBase when the class loads. invokeOperation hands out a marker byte, message info, a
 * new instance, a StringProtoFactory over the default, or the default itself.
 */
package welderex.hub;

public final class ProtoStringMessage extends ProtoBase implements Supplier2 {
   private static final ProtoStringMessage DEFAULT_INSTANCE;
   private String label = "";
   private int count;
   private int bitField;

   static {
      ProtoStringMessage defaultInstance = new ProtoStringMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoBase.registerDefaultInstance(ProtoStringMessage.class, defaultInstance);
   }

   @Override
   public final Object invokeOperation(int op, ProtoBase arg) {
      // op 1 maps to case 0 and op 6 to case 5. Op 2, and any op below 1 or above 6, reaches
      // default and returns null.
      switch (op - 1) {
         case 0: return (byte) 1;
         case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
         case 3: return new ProtoStringMessage();
         case 4: return new StringProtoFactory(DEFAULT_INSTANCE);
         case 5: return DEFAULT_INSTANCE;
         default: return null;
      }
   }
}
