/*
 * Message type with three int fields whose static block creates and registers its single default
 * instance. dynamicMethod dispatches on i - 1 to return a byte 1, a RawMessageInfo, a new message,
 * a builder on the default or the default itself.
 */
package welderex.hub;

public final class ProtoMessageB3 extends GeneratedMessageLite implements Supplier2 {

    private static final ProtoMessageB3 DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private int flags;

    static {
        ProtoMessageB3 protoMessageB3 = new ProtoMessageB3();
        DEFAULT_INSTANCE = protoMessageB3;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageB3.class, protoMessageB3);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite m) {
        // Example: i = 6 gives i2 = 5 and returns DEFAULT_INSTANCE; i = 0 or i = 7 falls through
        // to null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            ProtoMessageB3 protoMessageB3 = DEFAULT_INSTANCE;
            return new RawMessageInfo(protoMessageB3, "", objArr);
        }
        if (i2 == 3) {
            return new ProtoMessageB3();
        }
        if (i2 == 4) {
            return new ProtoMessageB3Builder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
