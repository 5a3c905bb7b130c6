/*
 * Defines a lite message whose single list field starts as the shared ProtoArrayList.EMPTY, and
 * answers numbered dynamicMethod requests from the GeneratedMessageLite runtime. A static block
 * builds the default instance and registers it for this class when the class loads. That sets
 * DEFAULT_INSTANCE before any request can return it or seed a builder with it.
 */
package welderex.hub;

public final class ProtoSchemaMessage extends GeneratedMessageLite implements DynamicMessageHost {

    /**
     * Starts as the shared empty list, so a new message holds no entries until the field is
     * replaced.
     */
    private ProtoList schemaMap = ProtoArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg1) {
        Object newMessageInfo;
        // The code is shifted down by one before matching. Code 1 yields the byte 1, 3 the message
        // info, 4 a fresh empty message, 5 a builder seeded with the default instance and 6 the
        // default instance. Code 2 and any other value return null.
        switch (methodToInvoke - 1) {
            case 0: {
                newMessageInfo = (byte) 1;
                break;
            }
            case 2: {
                Object[] objectsArr =
                        new Object[]{"", ProtoSchemaEntry.class};
                ProtoSchemaMessage defaultInstance = ProtoSchemaMessage.DEFAULT_INSTANCE;
                newMessageInfo = new ProtoMessageInfo(defaultInstance, "", objectsArr);
                break;
            }
            case 3: {
                newMessageInfo = new ProtoSchemaMessage();
                break;
            }
            case 4: {
                newMessageInfo = new ProtoSchemaMessageBuilder(ProtoSchemaMessage.DEFAULT_INSTANCE);
                break;
            }
            case 5: {
                newMessageInfo = ProtoSchemaMessage.DEFAULT_INSTANCE;
                break;
            }
            default: {
                newMessageInfo = null;
            }
        }

        return newMessageInfo;
    }

    private static final ProtoSchemaMessage DEFAULT_INSTANCE;

    static {
        ProtoSchemaMessage defaultInstance = new ProtoSchemaMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoSchemaMessage.class, DEFAULT_INSTANCE);
    }
}
