/*
 * Lite message with a single map field, starting as the shared empty map. dynamicMethod answers by
 * i - 1: 0 returns 1, 2 the message info, 3 a new instance, 4 a builder, 5 the shared default
 * instance, and anything else null.
 */
package welderex.hub;

public final class LookupMessage extends GeneratedMessageLite implements Supplier2 {
    private static final LookupMessage DEFAULT_INSTANCE;
    private MapField mapField_ = MapFieldLite.EMPTY;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        return new LookupMessageBuilder(DEFAULT_INSTANCE);
                    }
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    return null;
                }
                return new LookupMessage();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", LookupEntry.class});
        }
        return (byte) 1;
    }

    static {
        // The default instance is created and registered once at class initialization, before any
        // dynamicMethod call can return it.
        LookupMessage lookupMessage = new LookupMessage();
        DEFAULT_INSTANCE = lookupMessage;
        GeneratedMessageLite.registerDefaultInstance(LookupMessage.class, lookupMessage);
    }
}
