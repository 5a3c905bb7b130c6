/*
 * Lite message with a count, a text, a version and a weight; text starts empty and version starts
 * at 1. dynamicMethod dispatches on i - 1: 0 always reports 1, 2 returns the message info, 3 a new
 * instance, 4 a builder, 5 the shared default instance, and every other value null. The static
 * block registers the default instance once, at class load.
 */
package welderex.hub;

public final class ProtoMessage5 extends GeneratedMessageLite implements Supplier2 {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int count_;
    private String text_ = "";
    private int version_ = 1;
    private float weight_;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        return new ProtoMessage5Builder(DEFAULT_INSTANCE);
                    }
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoMessage5();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }

    static {
        ProtoMessage5 protoMessage5 = new ProtoMessage5();
        DEFAULT_INSTANCE = protoMessage5;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage5.class, protoMessage5);
    }
}
