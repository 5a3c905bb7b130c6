/*
 * Implements a lite protobuf message with a payload and two doubles. A bit field records which
 * fields have been set. The static block creates the default instance and registers it with
 * MessageLiteBase. newBuilder and the dynamicMethod switch both hand out objects tied to that
 * instance.
 */
package welderex.hub;

public final class ProtoMessageLite extends MessageLiteBase implements Supplier2 {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    /**
     * Presence bits: bit 0 (value 1) is set once a payload is assigned.
     */
    private int bitField;
    private double firstValue;
    private Payload payload;
    private double secondValue;

    public static FallbackContinuation newBuilder() {
        return (FallbackContinuation) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Stores the payload and marks it present by OR-ing bit 0, leaving any other bits unchanged.
     */
    public static void setPayload(ProtoMessageLite digitizeStartInfo2, Payload payload2) {
        digitizeStartInfo2.payload = payload2;
        digitizeStartInfo2.bitField |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, MessageLiteBase messageLiteBase) {
        // Dispatch by operation code: 1 returns byte 1, 3 builds message info from the default
        // instance, 4 makes a new empty message, 5 a builder on the default instance, 6 the
        // default instance itself. Every other code returns null.
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return new ProtoMessageLite();
            case 5:
                return new FallbackContinuation(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessageLite digitizeStartInfo = new ProtoMessageLite();
        DEFAULT_INSTANCE = digitizeStartInfo;
        MessageLiteBase.registerDefaultInstance(ProtoMessageLite.class, digitizeStartInfo);
    }
}
