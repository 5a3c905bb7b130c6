/*
 * Lite message holding a count, a field set, a mode and a scale. dynamicMethod dispatches on i - 1
 * like its sibling messages, but also caches an initialized flag. memoizedIsInitialized starts at
 * 2 and is what the i - 1 == 0 branch returns.
 */
package welderex.hub;

public final class ProtoMessage4 extends GeneratedMessageLite implements Supplier2 {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int count_;
    private ProtoFieldSet items_ = ProtoFieldSets.EMPTY;
    private byte memoizedIsInitialized = 2;
    private ProtoMode mode_;
    private float scale_;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        int i2 = i - 1;
        if (i2 != 0) {
            int i3 = 1;
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        return new ProtoMessage4Builder(DEFAULT_INSTANCE);
                    }
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    // Any other i - 1, such as 1 or 6, records 1 when an argument is passed and 0
                    // for null, then returns null. For example, i = 2 with a non-null argument
                    // makes a later i = 1 call return 1.
                    if (generatedMessageLite == null) {
                        i3 = 0;
                    }
                    this.memoizedIsInitialized = (byte) i3;
                    return null;
                }
                return new ProtoMessage4();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage4.class, protoMessage4);
    }
}
