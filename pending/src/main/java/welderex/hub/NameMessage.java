/*
 * Holds one name string, empty by default. dynamicMethod subtracts one from the request number.
 * Request 1 reports initialized, 3 returns schema info, 4 a fresh instance, 5 a NameBuilder over
 * the default and 6 the default. Request 2 and every other number return null.
 */
package welderex.hub;

public final class NameMessage extends ProtoBase implements Supplier2 {
    private static final NameMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";

    static {
        NameMessage defaultInstance = new NameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(NameMessage.class, defaultInstance);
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
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new NameMessage();
            case 4:
                return new NameBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
