package welderex.hub;

/**
 * Message class that builds and registers one shared default instance. dynamicMethod answers
 * numbered requests with a byte marker, null, a ke6 built from the default, a fresh instance, a
 * ProtoWrapper or the default itself.
 */
public final class ProtoMessage extends ProtoBase
        implements Supplier2 {

    private ProtoFieldSet unknownFields = ProtoFieldSets.EMPTY;
    private int countA, countB, countC, countD;
    /**
     * Declared before the static block, so the instance exists when it is registered.
     */
    private static final ProtoMessage defaultInstance = new ProtoMessage();

    static {
        ProtoBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int flag, ProtoBase instance) {
    // Requests are numbered from 1; after subtracting one, 0 through 5 map to the cases, and any
    // other flag falls through to null.
    switch (flag - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new ke6(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              EmptyValue.INSTANCE,
            });
      case 3:
        return new ProtoMessage();
      case 4:
        return new ProtoWrapper(defaultInstance);
      case 5:
        return defaultInstance;
    }
        return null;
    }
}
