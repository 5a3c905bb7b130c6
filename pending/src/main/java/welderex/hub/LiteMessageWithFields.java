/*
 * A lite message type holding flags, an object list and a single object value, with a registered
 * default instance. Unlike the simpler message types, it keeps a memoized initialization byte that
 * handleMethod both reports and sets.
 */
package welderex.hub;

public final class LiteMessageWithFields extends LiteMessageBase implements Supplier2 {
    private static final LiteMessageWithFields DEFAULT_INSTANCE;

    private int flags = 0;

    private ObjectListField items = ObjectListDefaults.EMPTY;

    private Object value;

    static {
        LiteMessageWithFields liteMessageWithFields = new LiteMessageWithFields();
        DEFAULT_INSTANCE = liteMessageWithFields;
        LiteMessageBase.registerDefaultInstance(LiteMessageWithFields.class, liteMessageWithFields);
    }

    @Override
    public final Object handleMethod(int i, LiteMessageBase arg) {
        // After subtracting one, code 1 reports memoizedIsInitialized and code 3 returns layout
        // info that names NestedFieldMessage. Code 4 returns a new instance, code 5 a builder and
        // code 6 the default instance.
        int i2 = i - 1;
        byte b = (byte) 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", NestedFieldMessage.class};
            LiteMessageWithFields liteMessageWithFields = DEFAULT_INSTANCE;
            return new FieldLayoutInfo(liteMessageWithFields, "", objArr);
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new LiteMessageWithFieldsBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                // Any other code, such as 2, stores 1 when arg is non-null and 0 when it is null,
                // then returns null.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : b;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new LiteMessageWithFields();
    }

    /**
     * Starts at 2, which differs from both the 0 and the 1 that handleMethod stores.
     */
    private byte memoizedIsInitialized = 2;

}
