/*
 * Message type whose shared default instance is created and registered with ProtoBase when the
 * class loads. dynamicMethod hands out that instance, new instances, a builder or message info,
 * chosen by an operation code.
 */
package welderex.hub;

public final class SafetyMessage extends ProtoBase implements Supplier2 {
    private int memoizedSize = -1;
    private Header header;
    private Metadata metadata;
    private Group group;
    private Section primary;
    private Section secondary;
    private Section tertiary;
    private Settings settings;
    private Payload payload;
    private int enabled;
    private int id;
    private Status status;
    private Cache cache;
    private Extras extras;
    private boolean ready;
    private Options options;
    private Labels labels;
    private boolean flagged;
    private ProtoMessage2 config;
    private Details details;
    private static final SafetyMessage DEFAULT_INSTANCE;
    static {
        // The static block builds this before any dynamicMethod call can return it.
        DEFAULT_INSTANCE = new SafetyMessage();
        ProtoBase.registerDefaultInstance(SafetyMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations selected by code.
    @Override
    public final Object dynamicMethod(int code, ProtoBase p1) {
        // Codes are shifted down by one before matching. Code 1 returns the byte 1, 3 the message
        // info, 4 a new message, 5 a builder and 6 the default instance. Code 2 and all others
        // give null.
        switch (code - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The object table passed to the message info holds the enum validator among empty
                // strings.
                Object[] objects = {"", "", EnumValidator.INSTANCE, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new SafetyMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
