/*
 * A protobuf-lite style message with a name, a version and an item list. Its dynamicMethod answers
 * the standard operation keys offset by one. The static block creates the default instance and
 * registers it with GeneratedMessageLiteBase.
 */
package welderex.hub;

public final class UserProfileMessage extends GeneratedMessageLiteBase implements ProtoContract {

    private String name;
    private int version;
    private ProtoItemList items;

    public UserProfileMessage() {
        this.name = "";
        // The string and list start out empty instead of null, and version starts at 0.
        this.items = ProtoItemLists.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLiteBase other) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always reports itself as initialized, and key 1 has nothing to store.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // One schema entry per field: name, version and items.
                Object[] objectInfo = new Object[]{"", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objectInfo);
            case 3:
                return new UserProfileMessage();
            case 4:
                return new UserProfileMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final UserProfileMessage DEFAULT_INSTANCE;

    static {
        UserProfileMessage userProfileMessage;

        DEFAULT_INSTANCE = userProfileMessage = new UserProfileMessage();

        GeneratedMessageLiteBase.registerDefaultInstance(UserProfileMessage.class, userProfileMessage);
    }
}
