/*
 * Describes a message made of repeated entries of ExperimentEntryMessage, with one default
 * instance registered at class load. dynamicMethod answers the shared operation codes: 1 gives the
 * initialization flag, 3 a layout naming the entry class, 4 a new instance, 5 a builder and 6 the
 * default.
 */
package welderex.hub;

public final class ExperimentConfigMessage extends ProtoBase implements Supplier2 {
   private static final ExperimentConfigMessage DEFAULT_INSTANCE = new ExperimentConfigMessage();
   /**
    * Starts on the shared EMPTY list, so every new instance begins with no entries without
    * allocating its own list.
    */
   private ProtoList unknownFields = ProtoArrayList.EMPTY;

   static {
      ProtoBase.registerDefaultInstance(ExperimentConfigMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, ProtoBase message) {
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
                  result = new ExperimentConfigBuilder(DEFAULT_INSTANCE);
               }
            } else {
               result = new ExperimentConfigMessage();
            }
         } else {
            // The class reference tells the layout what type the repeated elements have.
            Object[] objects = new Object[]{"", ExperimentEntryMessage.class};
            ExperimentConfigMessage defaultInstance = DEFAULT_INSTANCE;
            result = new MessageLayout(defaultInstance, "", objects);
         }
      } else {
         result = (byte) 1;
      }

      return result;
   }
}
