/*
 * Defines a message type with one int and two double fields, sharing one default instance
 * registered with ProtoBase at class load. dynamicMethod works on the selector minus one: 0 gives
 * byte 1, 2 schema info, 3 a new message, 4 a ProtoWrapper over the default, and 5 the default
 * itself. Any other value gives null.
 */
package welderex.hub;

public final class PointMessage extends ProtoBase
        implements Supplier2 {
    private static final PointMessage DEFAULT_INSTANCE;
    static {
        PointMessage msg = new PointMessage();
        DEFAULT_INSTANCE = msg;
        ProtoBase.registerDefaultInstance(PointMessage.class, msg);
    }

    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private double zbe;
    private double zbf;


    @Override
    public Object dynamicMethod(int method, ProtoBase obj) {
        switch (method - 1) {
            case 0:
                // Autoboxes to a Byte, just as Byte.valueOf would.
                return (byte)1;
            case 2:
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PointMessage();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
