/*
 * Message class holding flags, a timestamp, a uwid string and two entry sequences. Its shared
 * default instance is registered with the superclass when the class loads.
 */
package welderex.hub;

public final class WordStudyMessage extends com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 {
    private static final WordStudyMessage defaultInstance = new WordStudyMessage();
    private int flags_;
    private long timestamp_;
    private String uwid_;
    private ImmutableSeq entries_;
    private ImmutableSeq entriesCopy_;

    public WordStudyMessage() {
        this.uwid_ = "";
        this.entries_ = ArraySeq.EMPTY;
        // Both sequence fields start out referring to the same ArraySeq.EMPTY object.
        this.entriesCopy_ = this.entries_;
    }

    @Override
    public final Object i(int i, com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 message) {
        // The argument is shifted down by one. An argument of 1 gives byte 1, 3 a RawMessage, 4 a
        // new instance, 5 a ProtoWrapper and 6 the default instance; 2 and anything else give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", MessageInfo.class, ""};
                return new RawMessage(defaultInstance, "", objArr);
            case 3:
                return new WordStudyMessage();
            case 4:
                return new ProtoWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        // Runs after the field initializer above, so defaultInstance is already built when it is
        // registered.
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9.d(WordStudyMessage.class, defaultInstance);
    }
}
