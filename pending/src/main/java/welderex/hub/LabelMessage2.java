/*
 * Message type holding a label and an enabled flag; a default instance is registered with
 * ProtoBase at class load. dynamicMethod subtracts one from the request number. Request 1 always
 * reports 1, 3 gives schema info, 4 a new instance, 5 a ConfigBuilder over the default and 6 the
 * default itself.
 */
package welderex.hub;

public final class LabelMessage2 extends ProtoBase implements Supplier2 {
    private static final LabelMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private String label = "";
    private boolean enabled = false;

    static {
        LabelMessage2 defaultInstance = new LabelMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(LabelMessage2.class, defaultInstance);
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
                return new LabelMessage2();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
