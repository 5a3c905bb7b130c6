/*
 * Protobuf-lite-style message holding one int and two SubMessage fields. The static block creates
 * and registers the shared default instance. dynamicMethod maps i-1 onto its cases, so i=1 returns
 * byte 1 for every call, i=3 schema info, i=4 a new message, i=5 a NestedMessageWrapper and i=6
 * the default; other values return null.
 */
package welderex.hub;

public final class ProtoNestedMessage extends LiteMessage implements DynamicMessageHost {

    private static final ProtoNestedMessage DEFAULT_INSTANCE;

    static {
        ProtoNestedMessage instance = new ProtoNestedMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ProtoNestedMessage.class, instance);
    }

    // Field names are resolved reflectively by the message schema
    private int zbd;
    private SubMessage zbe;
    private SubMessage zbf;

    @Override
    public final Object dynamicMethod(int i, LiteMessage proto) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Three entries, one for each declared field.
                Object[] fields = {"", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "",
                        fields);
            case 3:
                return new ProtoNestedMessage();
            case 4:
                return new NestedMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
