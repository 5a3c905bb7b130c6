/*
 * Message type whose default instance is built and registered with ProtoBase when the class loads.
 * dynamicMethod answers numbered requests for the initialized flag, schema info, a new instance, a
 * ConfigBuilder or the default. Unlike its sibling types, it stores the initialized flag.
 */
package welderex.hub;

public final class ConfigMessage2 extends ProtoBase implements Supplier2 {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Case 1 only ever writes 0 or 1, so the starting 2 shows that no result has been stored yet.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0;
    private ProtoList unknownFields = ProtoArrayList.EMPTY_LIST;
    private int primaryCount = 0;
    private int secondaryCount = 0;
    private boolean enabled = false;

    static {
        ConfigMessage2 configMessage = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage;
        ProtoBase.registerDefaultInstance(ConfigMessage2.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase argument) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                // Method 2, and any number outside 1 to 6, stores 1 when an argument is given and
                // 0 for null.
                memoizedIsInitialized = (byte) (argument == null ? 0 : 1);
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ConfigEntry.class, "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
