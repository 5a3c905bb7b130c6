/*
 * Message type whose static block creates and registers its single default instance. dynamicMethod
 * dispatches on i - 1 and returns a byte 1, a RawMessageInfo for the default, a new empty message,
 * a builder bound to the default, or the default itself; other codes get null.
 */
package welderex.hub;

public final class ProtoMessageA3 extends GeneratedMessageLite implements Supplier2 {

    private static final ProtoMessageA3 DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;
    private MessageList items = ImmutableMessageList.EMPTY;
    /**
     * pendingItems starts as the same EMPTY list object as items.
     */
    private MessageList pendingItems = items;

    static {
        ProtoMessageA3 protoMessageA3 = new ProtoMessageA3();
        DEFAULT_INSTANCE = protoMessageA3;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageA3.class, protoMessageA3);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite m) {
        // Example: i = 3 gives i2 = 2 and returns the RawMessageInfo, while i = 2 gives i2 = 1 and
        // falls through to null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ProtoListEntry.class, "", ""};
            ProtoMessageA3 protoMessageA3 = DEFAULT_INSTANCE;
            return new RawMessageInfo(protoMessageA3, "", objArr);
        }
        if (i2 == 3) {
            return new ProtoMessageA3();
        }
        if (i2 == 4) {
            return new ProtoMessageA3Builder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
