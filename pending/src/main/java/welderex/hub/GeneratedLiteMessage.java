/*
 * A lite message type with one list field that starts empty. The static block creates its single
 * default instance and registers it with LiteMessageBase, and handleMethod answers the base
 * class's numbered requests.
 */
package welderex.hub;

public final class GeneratedLiteMessage extends LiteMessageBase implements Supplier2 {
    private static final GeneratedLiteMessage DEFAULT_INSTANCE;

    private ListField entries = ListFieldDefaults.EMPTY;

    static {
        GeneratedLiteMessage generatedLiteMessage = new GeneratedLiteMessage();
        DEFAULT_INSTANCE = generatedLiteMessage;
        LiteMessageBase.registerDefaultInstance(GeneratedLiteMessage.class, generatedLiteMessage);
    }

    @Override
    public final Object handleMethod(int i, LiteMessageBase arg) {
        // The code is shifted down by one, so code 1 returns an initialized flag of 1 and code 3
        // returns a FieldLayoutInfo over the default instance. Code 4 returns a new message, code
        // 5 a builder, code 6 the default instance, and any other code null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", ""};
            GeneratedLiteMessage generatedLiteMessage = DEFAULT_INSTANCE;
            return new FieldLayoutInfo(generatedLiteMessage, "", objArr);
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new GeneratedLiteMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new GeneratedLiteMessage();
    }
}
