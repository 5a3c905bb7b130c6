/*
 * Holds a long timestamp, zero by default, and a list field starting as the shared empty
 * ProtoArrayList. A default instance is registered when the class loads. dynamicMethod, counting
 * from 1, returns the initialized byte 1, schema info, a new instance, a LiteBuilderB over the
 * default, or the default. Other numbers return null.
 */
package welderex.hub;

public final class TimestampMessage extends ProtoBase implements Supplier2 {
    private static final TimestampMessage DEFAULT_INSTANCE;
    private ProtoList unknownFields = ProtoArrayList.EMPTY_LIST;
    private int bitField0;
    private long timestamp;

    static {
        TimestampMessage defaultInstance = new TimestampMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(TimestampMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimestampMessage();
            case 4:
                return new LiteBuilderB(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
