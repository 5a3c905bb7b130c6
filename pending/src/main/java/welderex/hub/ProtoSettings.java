/*
 * A lite message type with a count, an enabled flag, a ratio and byte extras that start empty. The
 * static block registers its default instance with LiteMessageBase.
 */
package welderex.hub;

public final class ProtoSettings extends LiteMessageBase implements Supplier2 {
    private static final ProtoSettings DEFAULT_INSTANCE;

    private int count;
    private boolean enabled;

    private ByteData extras = ByteData.EMPTY;

    private float ratio;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        LiteMessageBase.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    @Override
    public final Object handleMethod(int i, LiteMessageBase arg) {
        // One is subtracted from the code, so code 1 answers initialized as 1 and code 3 gives
        // FieldLayoutInfo over the default instance. Code 4 gives a new message, code 5 a builder,
        // code 6 the default instance, and any other code null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ""};
            ProtoSettings protoSettings = DEFAULT_INSTANCE;
            return new FieldLayoutInfo(protoSettings, "", objArr);
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new ProtoSettings();
    }
}
