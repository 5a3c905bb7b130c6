/*
 * Defines a message type with four int fields, a float, a string and a list field, and registers
 * one shared default instance with ProtoBase when the class loads. dynamicMethod answers numbered
 * requests with a fixed marker byte, schema info, new instances, a builder or that default.
 */
package welderex.hub;

public final class ConfigMessage extends ProtoBase implements Supplier2 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    static {
        ConfigMessage msg = new ConfigMessage();
        DEFAULT_INSTANCE = msg;
        // Registration runs in the static block, so the default exists before any instance can
        // reach dynamicMethod.
        ProtoBase.registerDefaultInstance(ConfigMessage.class, msg);
    }
    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private int zbe;
    private int zbh;
    private int zbi;
    private float zbj;
    private String zbf;
    private ProtoFieldSet zbg;

    public ConfigMessage() {
        // A new message starts with "" and the shared EMPTY_LIST, so neither field is null.
        zbf = "";
        zbg = ProtoFieldSets.EMPTY_LIST;
    }


    @Override
    public Object dynamicMethod(int method, ProtoBase obj) {
        // Subtracting one maps selector 1 to case 0, and so on; selector 2 becomes case 1, which
        // has no branch and returns null, as does any selector above 6.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte)1);
            case 2:
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
