/*
 * Protobuf-lite-style message with five int fields. The static block creates the default instance
 * and registers it with LiteMessage before any other use. dynamicMethod answers framework requests
 * by number: i is shifted down by one, and the cases return an initialized flag, schema info, a
 * new instance, a wrapper or the default.
 */
package welderex.hub;

public final class ProtoIntMessage extends LiteMessage implements DynamicMessageHost {

    private static final ProtoIntMessage DEFAULT_INSTANCE;

    static {
        ProtoIntMessage instance = new ProtoIntMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ProtoIntMessage.class, instance);
    }

    // Field names are resolved reflectively by the message schema
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbg;
    private int zbh;

    @Override
    public final Object dynamicMethod(int i, LiteMessage proto) {
        // With the shift, i=1 returns byte 1 for every call, i=3 gives schema info, i=4 a fresh
        // message, i=5 a wrapper, i=6 the default; i=2 and others give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The five entries match the five int fields in count.
                Object[] fields = {"", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "",
                        fields);
            case 3:
                return new ProtoIntMessage();
            case 4:
                return new ScopedWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
