/*
 * Defines a message type with no fields. A single default instance is created and registered when
 * the class loads. dispatch answers numbered requests with the cached initialization byte, message
 * info with no field data, a new instance, a builder or the shared default instance.
 */
package welderex.hub;

public final class EmptyProtoMessage extends MessageFactory {
    private static final EmptyProtoMessage DEFAULT_INSTANCE;
    /**
     * Starts at 2, meaning neither 0 nor 1 has been recorded yet.
     */
    private byte memoizedIsInitialized = 2;

    static {
        EmptyProtoMessage defaultInstance = new EmptyProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(EmptyProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, ProtoBase obj) {
        // The code is shifted by one. Code 1 returns the byte, 3 the info, 4 a new instance, 5 a
        // builder and 6 the default. Any other code, 2 included, records 0 for a null obj or 1
        // otherwise, and returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", (Object[]) null);
        }
        if (i2 == 3) {
            return new EmptyProtoMessage();
        }
        if (i2 != 4) {
            if (i2 != 5) {
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new EmptyProtoMessageBuilder(DEFAULT_INSTANCE);
    }
}
