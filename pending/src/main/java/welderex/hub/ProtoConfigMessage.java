/*
 * A lite protobuf-style message with a size sub-message, a count, a ratio, a threshold and a mode.
 * dynamicMethod returns, by code, a byte, message info, a new instance, a builder or the shared
 * default instance. The static block builds and registers that default instance once, when the
 * class loads.
 */
package welderex.hub;

public final class ProtoConfigMessage extends GeneratedMessageLite implements DynamicMessageHost {

    private ProtoSizeMessage size;
    private int count;
    private double ratio;
    private float threshold;
    private int mode;

    /**
     * A new message starts with ratio 1.0 and threshold 0.3; count and mode stay 0 and size stays
     * null.
     */
    public ProtoConfigMessage() {
        this.ratio = 1.0;
        this.threshold = 0.3f;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg1) {
        Object newMessageInfo;
        // The code is shifted down by one, so methodToInvoke 1 lands in case 0 and 6 in case 5. A
        // value of 2, or any value outside 1 to 6, falls to the default and returns null.
        switch (methodToInvoke - 1) {
            case 0: {
                newMessageInfo = (byte) 1;
                break;
            }
            case 2: {
                Object[] objectsArr = new Object[]{"", "", "", "", ""};
                ProtoConfigMessage defaultInstance = ProtoConfigMessage.DEFAULT_INSTANCE;
                newMessageInfo = new ProtoMessageInfo(defaultInstance, "", objectsArr);
                break;
            }
            case 3: {
                newMessageInfo = new ProtoConfigMessage();
                break;
            }
            case 4: {
                newMessageInfo = new ProtoConfigMessageBuilder(ProtoConfigMessage.DEFAULT_INSTANCE);
                break;
            }
            case 5: {
                newMessageInfo = ProtoConfigMessage.DEFAULT_INSTANCE;
                break;
            }
            default: {
                newMessageInfo = null;
            }
        }

        return newMessageInfo;
    }

    private static final ProtoConfigMessage DEFAULT_INSTANCE;

    static {
        ProtoConfigMessage defaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets lookups by class find the instance built here.
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
