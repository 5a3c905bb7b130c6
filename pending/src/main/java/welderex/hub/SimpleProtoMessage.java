/*
 * A lite message type on GeneratedMessageLiteBase with an int field and a cached size. The static
 * block registers its default instance so that handleMethod can return it or build on it.
 */
package welderex.hub;

public final class SimpleProtoMessage extends GeneratedMessageLiteBase implements MessageContract {
    private static final SimpleProtoMessage DEFAULT_INSTANCE;

    private int bits;
    private int cachedSize = -1;

    static {
        SimpleProtoMessage simpleProtoMessage = new SimpleProtoMessage();
        DEFAULT_INSTANCE = simpleProtoMessage;
        GeneratedMessageLiteBase.registerDefaultInstance(SimpleProtoMessage.class, simpleProtoMessage);
    }

    @Override
    public final Object handleMethod(int i, GeneratedMessageLiteBase arg) {
        // One is subtracted from the code, so code 1 answers 1 and code 3 returns MessageFieldInfo
        // over the default instance. Code 4 returns a new message, code 5 a builder, code 6 the
        // default instance, and any other code null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", ""};
            SimpleProtoMessage simpleProtoMessage = DEFAULT_INSTANCE;
            return new MessageFieldInfo(simpleProtoMessage, "", objArr);
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new SimpleProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new SimpleProtoMessage();
    }
}
