/*
 * Message type on LiteMessage whose dynamicMethod answers integer-coded requests. The static block
 * builds and registers the shared default instance.
 */
package welderex.hub;

public final class SearchRecordMessage extends LiteMessage implements LiteMessageContract {
    private static final SearchRecordMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int bitField1_;
    private int version_;
    private boolean hasFlag_;
    private int count_;
    private boolean enabled_;
    private RecordDetail detail_;
    private LiteList unknownFields = LiteArrayList.EMPTY;
    private int lastCode_ = 1;

    static {
        SearchRecordMessage searchRecordMessage = new SearchRecordMessage();
        DEFAULT_INSTANCE = searchRecordMessage;
        LiteMessage.registerDefaultInstance(SearchRecordMessage.class, searchRecordMessage);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage obj) {
        // With i shifted down by one: i = 1 always yields byte 1, 3 the schema that references
        // SearchRecordItem, 4 a new message, 5 a builder and 6 the default instance. Other codes
        // return null and change no state.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i2 == 2) {
            return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SearchRecordItem.class, "", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new SearchRecordMessage();
        }
        if (i2 == 4) {
            return new SearchRecordBuilder(DEFAULT_INSTANCE);
        }
        return i2 == 5 ? DEFAULT_INSTANCE : null;
    }
}
