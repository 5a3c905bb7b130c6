/*
 * A protobuf-lite style message whose operations all go through dynamicMethod, keyed by
 * methodToInvoke minus one. Keys 0 and 1 read and write the memoized initialization byte, and 2
 * builds the schema descriptor. Keys 3, 4 and 5 return a new instance, a builder seeded with the
 * default, or the shared default. The static block creates that default instance and registers it
 * with ProtoBase before any lookup by class.
 */
package welderex.hub;

public final class ExamRecordMessage extends ProtoBase implements Supplier2 {

    private byte memoizedIsInitialized;
    private int id;
    private int offset;
    private int count;

    private ByteData status;
    private String title;

    private DetailMessage detail;

    private ProtoFieldSet tags;

    private ProtoFieldSet entries;

    private SummaryMessage summary;

    private ProtoFieldSet extras;

    private HeaderMessage header;

    public ExamRecordMessage() {
        // The value 2 holds until the set branch stores 0 or 1.
        this.memoizedIsInitialized = 2;
        this.status = ByteData.EMPTY;
        this.title = "";
        this.entries = ProtoFieldSets.EMPTY;
        // All three repeated fields start out sharing the same empty set instance.
        this.tags = this.entries;
        this.extras = this.tags;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase other) {
        Object result;
        switch (methodToInvoke - 1) {
            case 0:
                result = this.memoizedIsInitialized;
                break;
            case 2:
                // Names TagMessage, EntryMessage and ExtraMessage as element classes among the
                // schema entries.
                Object[] objectInfo = new Object[]{"", "", "", "", TagMessage.class, "", "", EntryMessage.class, "", "", "", ExtraMessage.class, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfo);
            case 3:
                result = new ExamRecordMessage();
                break;
            case 4:
                result = new ExamRecordMessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 1:
            default:
                // Key 1 and any unlisted key both end up here: a null argument stores 0 and a
                // non-null one stores 1.
                byte initialized = other == null ? ((byte) 0) : ((byte) 1);
                this.memoizedIsInitialized = initialized;
                return null;
        }

        return result;
    }

    private static final ExamRecordMessage DEFAULT_INSTANCE;

    static {
        ExamRecordMessage examRecordMessage;

        DEFAULT_INSTANCE = examRecordMessage = new ExamRecordMessage();

        ProtoBase.registerDefaultInstance(ExamRecordMessage.class, examRecordMessage);
    }
}
