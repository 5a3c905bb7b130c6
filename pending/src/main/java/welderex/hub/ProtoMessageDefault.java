/*
 * Message type holding two ProtoSubMessage fields. Its single default instance is created and
 * registered with ProtoBase in the static initializer, before any instance is used.
 * invokeOperation answers numbered requests: a marker byte, message info, a fresh instance, a
 * ProtoMessageFactory over the default, or the default itself.
 */
package welderex.hub;

public final class ProtoMessageDefault extends ProtoBase implements Supplier2 {
   private static final ProtoMessageDefault DEFAULT_INSTANCE;
   private int bitField;
   private ProtoSubMessage sub1;
   private ProtoSubMessage sub2;
   static {
      ProtoMessageDefault defaultInstance = new ProtoMessageDefault();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoBase.registerDefaultInstance(ProtoMessageDefault.class, defaultInstance);
   }

   @Override
   public final Object invokeOperation(int op, ProtoBase arg) {
      // Shifted by one: op 1 gives byte 1, op 3 gives the info, op 4 gives a new instance, op 5
      // gives a factory, and op 6 gives the default. Op 2 and any other value give null.
      switch (op - 1) {
         case 0: return (byte) 1;
         case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
         case 3: return new ProtoMessageDefault();
         case 4: return new ProtoMessageFactory(DEFAULT_INSTANCE);
         case 5: return DEFAULT_INSTANCE;
         default: return null;
      }
   }
}
