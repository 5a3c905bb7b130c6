/*
 * Defines a message holding a float scale and a byte-string payload, with a default instance
 * registered with ProtoBase at class load. dynamicMethod returns a new instance, a
 * ModeProtoFactory, field info or the default, chosen by request number.
 */
package welderex.hub;

public final class ModeMessage extends ProtoBase implements Supplier2 {
    private static final ModeMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private float scale_;
    /**
     * The payload starts as the shared empty byte string, so it is never null on a fresh message.
     */
    private ProtoByteString payload_ = ProtoByteString.EMPTY;

    @Override
    public final Object dynamicMethod(int which, ProtoBase arg1) {
        return switch (which - 1) {
            case 0 -> (byte) 1;
            case 2 -> new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3 -> new ModeMessage();
            case 4 -> new ModeProtoFactory(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }

    static {
        ModeMessage defaultInstance = new ModeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(ModeMessage.class, defaultInstance);
    }
}
