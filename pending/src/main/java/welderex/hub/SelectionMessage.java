/*
 * Carries a selection index, a scale and a mode. The default instance is created at class load, so
 * it holds index -1, scale 1.0 and mode 0. dynamicMethod returns that instance, new instances,
 * WsMessageBuilder builders or schema info, and always reports initialized as 1.
 */
package welderex.hub;

public final class SelectionMessage extends ProtoBase implements Supplier2 {
    private static final SelectionMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int selectedIndex = -1;
    private float scale = 1.0f;
    private int mode;

    static {
        SelectionMessage defaultInstance = new SelectionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(SelectionMessage.class, defaultInstance);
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
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SelectionMessage();
            case 4:
                return new WsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
