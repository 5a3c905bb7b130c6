/*
 * Wraps one PayloadData plus a list field that starts as the shared empty ProtoArrayList. The
 * default instance is registered when the class loads. dynamicMethod hands out that instance, a
 * new one, a PayloadBuilder, or schema info whose array names PayloadEntry, and always reports
 * initialized.
 */
package welderex.hub;

public final class PayloadMessage extends ProtoBase implements Supplier2 {
    private static final PayloadMessage DEFAULT_INSTANCE;
    private ProtoList unknownFields = ProtoArrayList.EMPTY_LIST;
    private int bitField0;
    private PayloadData payload;

    static {
        PayloadMessage defaultInstance = new PayloadMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(PayloadMessage.class, defaultInstance);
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
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PayloadEntry.class});
            case 3:
                return new PayloadMessage();
            case 4:
                return new PayloadBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
