package welderex.hub;

/**
 * Final MessageWrapper subclass that only passes its MessageFactory builder to the superclass.
 */
public final class BuilderWrapper extends MessageWrapper {

   public BuilderWrapper(MessageFactory builder) {
      super(builder);
   }
}
