/*
 * Message type on LiteMessage whose dynamicMethod serves requests chosen by an integer code. The
 * static block builds the shared default instance and registers it under this class.
 */
package welderex.hub;

public final class ProtoSettingsMessage2 extends LiteMessage implements LiteMessageContract {
    private static final ProtoSettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private int bitField1_;
    private float ratio_;
    private byte memoizedIsInitialized = 2;
    private PrimitiveList unknownFields = PrimitiveArrayList.EMPTY;

    static {
        ProtoSettingsMessage2 protoSettingsMessage2 = new ProtoSettingsMessage2();
        DEFAULT_INSTANCE = protoSettingsMessage2;
        LiteMessage.registerDefaultInstance(ProtoSettingsMessage2.class, protoSettingsMessage2);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage obj) {
        // Codes are shifted down by one. i = 1 returns the memoized byte, 3 the schema, 4 a new
        // message, 5 a builder on the default instance, and 6 the default instance.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i2 == 3) {
            return new ProtoSettingsMessage2();
        }
        if (i2 == 4) {
            return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            // Any other code, such as i = 2, stores 1 if obj is non-null and 0 otherwise, then
            // returns null.
            this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
