/*
 * Defines a lite message with integer width and height and a float scale, and answers numbered
 * dynamicMethod requests from the GeneratedMessageLite runtime. A static block builds the default
 * instance through the constructor and registers it on class load. The constructor sets scale, so
 * the default instance and every fresh instance from code 4 start with scale 1.0 rather than 0.
 */
package welderex.hub;

public final class ProtoSizeMessage extends GeneratedMessageLite implements DynamicMessageHost {

    private int width;
    private int height;
    private float scale;

    public ProtoSizeMessage() {
        this.scale = 1.0f;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg1) {
        Object newMessageInfo;
        // The code is shifted down by one before matching. Code 1 yields the byte 1, 3 the message
        // info, 4 a fresh message, 5 a builder seeded with the default instance and 6 the default
        // instance. Code 2 and any other value return null.
        switch (methodToInvoke - 1) {
            case 0: {
                newMessageInfo = (byte) 1;
                break;
            }
            case 2: {
                // The four-entry info array places ProtoSizeFieldVerifier.INSTANCE third, between
                // plain entries.
                Object[] arr = new Object[]{"", "", ProtoSizeFieldVerifier.INSTANCE, ""};
                ProtoSizeMessage defaultInstance = ProtoSizeMessage.DEFAULT_INSTANCE;
                newMessageInfo = new ProtoMessageInfo(defaultInstance, "", arr);
                break;
            }
            case 3: {
                newMessageInfo = new ProtoSizeMessage();
                break;
            }
            case 4: {
                newMessageInfo = new ProtoSizeMessageBuilder(ProtoSizeMessage.DEFAULT_INSTANCE);
                break;
            }
            case 5: {
                newMessageInfo = ProtoSizeMessage.DEFAULT_INSTANCE;
                break;
            }
            default: {
                newMessageInfo = null;
            }
        }

        return newMessageInfo;
    }

    private static final ProtoSizeMessage DEFAULT_INSTANCE;

    static {
        ProtoSizeMessage defaultInstance = new ProtoSizeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoSizeMessage.class, DEFAULT_INSTANCE);
    }
}
