/*
 * A protobuf-lite style message with three repeated numeric or value lists and three ints. Its
 * dynamicMethod answers the standard operation keys offset by one, and it always reports itself as
 * initialized. The static block builds the default instance and registers it with ProtoBase.
 */
package welderex.hub;

public final class SyncRequestMessage extends ProtoBase implements Supplier2 {

    private NumberList items;

    private ValueList filters;

    private NumberList sortedItems;
    private int pageSize;

    private int sortOrder;

    private int mode;

    public SyncRequestMessage() {
        // sortOrder and mode default to -1 rather than 0, while pageSize stays at 0.
        this.sortOrder = -1;
        this.mode = -1;
        this.items = NumberLists.EMPTY;
        this.filters = ValueLists.EMPTY;
        // sortedItems starts on the same empty list instance as items.
        this.sortedItems = this.items;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase other) {
        Object result;
        switch (methodToInvoke - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 1:
                result = null;
                break;
            case 2:
                // The schema holds six entries, one per field.
                Object[] objectInfo = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfo);
            case 3:
                result = new SyncRequestMessage();
                break;
            case 4:
                result = new SyncRequestMessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            // Keys outside 1 to 6 return null without touching any state.
            default:
                return null;
        }

        return result;
    }

    private static final SyncRequestMessage DEFAULT_INSTANCE;

    static {
        SyncRequestMessage syncRequestMessage;

        DEFAULT_INSTANCE = syncRequestMessage = new SyncRequestMessage();

        ProtoBase.registerDefaultInstance(SyncRequestMessage.class, syncRequestMessage);
    }
}
