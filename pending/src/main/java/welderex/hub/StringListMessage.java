/*
 * Defines a message with a repeated string list and a label, registering a default instance with
 * ProtoBase at class load. dynamicMethod supplies a new instance, a ProtoWrapper factory, field
 * info or the default, chosen by request number.
 */
package welderex.hub;

public final class StringListMessage extends ProtoBase implements Supplier2 {
    private static final StringListMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * The list starts as the shared empty list and the label as an empty string, so neither is
     * null on a fresh message.
     */
    private ProtoList items_ = ProtoLists.EMPTY;
    private String label_ = "";

    @Override
    public final Object dynamicMethod(int which, ProtoBase arg1) {
        return switch (which - 1) {
            case 0 -> (byte) 1;
            case 2 -> new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3 -> new StringListMessage();
            case 4 -> new ProtoWrapper(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }

    static {
        StringListMessage defaultInstance = new StringListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(StringListMessage.class, defaultInstance);
    }
}
