/*
 * Defines a protocol-buffer-style message holding a duration, a mode and four float settings, with
 * one shared default instance registered with ProtoBase when the class loads. dynamicMethod
 * answers the base class's numbered requests by building instances or factories, returning
 * field-layout info, or handing back the default.
 */
package welderex.hub;

public final class FloatConfigMessage extends ProtoBase implements Supplier2 {
    private static final FloatConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts at 15000 rather than zero, so a fresh instance carries this duration until it is set.
     */
    private int duration_ = 15000;
    private int mode_;
    private float ratio_;
    private float xOffset_;
    private float yOffset_;
    private float alpha_;

    @Override
    public final Object dynamicMethod(int which, ProtoBase arg1) {
        // The request number is shifted down by one; for example, which 4 maps to case 3 and
        // yields a new message, while numbers without a case return null.
        return switch (which - 1) {
            case 0 -> (byte) 1;
            case 2 -> new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ModeFieldType.INSTANCE, "", FloatFieldType.INSTANCE, ""});
            case 3 -> new FloatConfigMessage();
            case 4 -> new FloatProtoFactory(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }

    static {
        FloatConfigMessage defaultInstance = new FloatConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(FloatConfigMessage.class, defaultInstance);
    }
}
