/*
 * Message type built on GeneratedMessageLiteBase, with one shared default instance registered when
 * the class loads. Its dispatch answers int selectors with that default, fresh instances, a
 * builder, or schema info that lists three oneof message classes.
 */
package welderex.hub;

public final class ProtoMessage7 extends GeneratedMessageLiteBase implements ProtoMessageOrBuilder {
    private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();

    private Object zze;
    private int zzd = 0;

    static {
        GeneratedMessageLiteBase.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    @Override // welderex.hub.GeneratedMessageLiteBase
    public final Object dispatch(int i, GeneratedMessageLiteBase generatedMessageLiteBase) {
        // The selector is shifted down by one before the checks: 1 gives byte 1, 3 the schema
        // info, 4 a new message, 5 a builder over the default, and 6 the default. The value 2 and
        // any other value give null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessage7Builder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage7();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", OneofFirstMessage.class, OneofSecondMessage.class, OneofThirdMessage.class});
        }
        return (byte) 1;
    }
}
