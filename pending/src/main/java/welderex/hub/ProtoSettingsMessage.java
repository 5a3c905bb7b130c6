/*
 * Defines a lite message with a flag, an integer and a text field, and answers numbered
 * dynamicMethod requests from the GeneratedMessageLite runtime. A static block builds the default
 * instance and registers it for this class on class load. That must happen before any request
 * returns the instance or seeds a builder with it.
 */
package welderex.hub;

public final class ProtoSettingsMessage extends GeneratedMessageLite implements DynamicMessageHost {

    private boolean enabled;
    private int version;
    /**
     * Starts non-null, so the default instance reads an empty label rather than null.
     */
    private String label = "";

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
                // The info array holds three entries, the same count as the declared fields.
                Object[] objectsArr = new Object[]{"", "", ""};
                ProtoSettingsMessage defaultInstance = ProtoSettingsMessage.DEFAULT_INSTANCE;
                newMessageInfo = new ProtoMessageInfo(defaultInstance, "", objectsArr);
                break;
            }
            case 3: {
                newMessageInfo = new ProtoSettingsMessage();
                break;
            }
            case 4: {
                newMessageInfo = new ProtoSettingsMessageBuilder(ProtoSettingsMessage.DEFAULT_INSTANCE);
                break;
            }
            case 5: {
                newMessageInfo = ProtoSettingsMessage.DEFAULT_INSTANCE;
                break;
            }
            default: {
                newMessageInfo = null;
            }
        }

        return newMessageInfo;
    }

    private static final ProtoSettingsMessage DEFAULT_INSTANCE;

    static {
        ProtoSettingsMessage defaultInstance = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }
}
