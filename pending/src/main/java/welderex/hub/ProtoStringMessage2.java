/*
 * Protobuf-lite-style message with an int, three strings defaulting to empty and a DetailMessage
 * field. The static block registers the default instance. Unlike messages that return a fixed
 * initialized byte, this one keeps memoizedInitialized: it starts at 2, is returned for i=1, and
 * is overwritten by any request outside cases 0 and 2 to 5.
 */
package welderex.hub;

public final class ProtoStringMessage2 extends LiteMessage implements DynamicMessageHost {

    private static final ProtoStringMessage2 DEFAULT_INSTANCE;

    static {
        ProtoStringMessage2 instance = new ProtoStringMessage2();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ProtoStringMessage2.class, instance);
    }

    /**
     * Starts at 2, a value distinct from the 0 and 1 that the default branch writes.
     */
    private byte memoizedInitialized = 2;
    // Field names are resolved reflectively by the message schema
    private int zbd;
    private String zbe = "";
    private String zbf = "";
    private String zbg = "";
    private DetailMessage zbh;

    @Override
    public final Object dynamicMethod(int i, LiteMessage proto) {
        switch (i - 1) {
            case 0:
                return memoizedInitialized;
            case 2:
                Object[] fields = {"", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "",
                        fields);
            case 3:
                return new ProtoStringMessage2();
            case 4:
                return new StringMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for i=2 or any unlisted value; a null proto stores 0, a non-null one
                // stores 1, and null is returned, e.g. i=2 with null leaves 0 for the next i=1
                // call.
                memoizedInitialized = proto == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
