/*
 * Defines a protocol message type whose single default instance is created and registered when the
 * class loads. dynamicMethod answers framework requests by number, returning that instance, fresh
 * instances, a builder or a message-info schema.
 */
package welderex.hub;

public final class ProtoMessage2 extends ProtoBase
        implements Supplier2 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int index_;
    private boolean flag_;
    private int hash_;
    private int mask_;
    private int extra_;
    private int limit_;
    private int base_;

    /**
     * enabled_ starts true and the two strings start empty, so a new or default instance holds
     * these values until set.
     */
    private boolean enabled_ = true;
    private String label_ = "";
    private String detail_ = "";

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase message) {
        // Codes are shifted down by one: i of 1 returns (byte) 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the default instance; any other code, 2 included, returns
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SupportedModeChecker.INSTANCE, "", "", SupportedOptionChecker.INSTANCE, "", SupportedValueChecker.INSTANCE, "", SupportedValueChecker.INSTANCE, "", SupportedValueChecker.INSTANCE, "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
