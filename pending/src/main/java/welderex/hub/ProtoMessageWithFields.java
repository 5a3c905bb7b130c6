/*
 * Defines a message with one list field, fields_. A default instance is registered when the class
 * loads. dispatch answers numbered requests in the same way as the other message classes here. Its
 * info carries ProtoSettingsMessage2.class in the object array.
 */
package welderex.hub;

public final class ProtoMessageWithFields extends ProtoBase implements Supplier2 {
    private static final ProtoMessageWithFields DEFAULT_INSTANCE;
    /**
     * Starts at 2 until a dispatch call outside the listed codes records 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Starts as the shared empty list, so a new message has no entries.
     */
    private ProtoList fields_ = ProtoArrayList.EMPTY;

    static {
        ProtoMessageWithFields protoMessageWithFields = new ProtoMessageWithFields();
        DEFAULT_INSTANCE = protoMessageWithFields;
        ProtoBase.registerDefaultInstance(ProtoMessageWithFields.class, protoMessageWithFields);
    }

    @Override
    public final Object dispatch(int i, ProtoBase obj) {
        // Example: code 5 gives i2 == 4 and returns a ProtoMessageWithFieldsBuilder on the default
        // instance.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoSettingsMessage2.class});
        }
        if (i2 == 3) {
            return new ProtoMessageWithFields();
        }
        if (i2 != 4) {
            if (i2 != 5) {
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new ProtoMessageWithFieldsBuilder(DEFAULT_INSTANCE);
    }
}
