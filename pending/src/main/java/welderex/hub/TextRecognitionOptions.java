/*
 * Defines a message type with one shared default instance, which is registered with its base class
 * when the class loads. The overridden dispatch method answers numbered requests by returning that
 * default, a fresh instance, a builder wrapping the default, or a schema object.
 */
package welderex.hub;

public final class TextRecognitionOptions extends com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 {
    /**
     * Single shared default, returned directly for request 6 and passed into both the builder and
     * the schema object.
     */
    private static final TextRecognitionOptions DEFAULT_INSTANCE = new TextRecognitionOptions();
    // Field names are resolved reflectively through the message schema
    private int zbd;
    private String zbf = "";
    private com.google.android.gms.internal.mlkit_vision_text_bundled_common.l2 zbe;
    private RecognitionConfig zbh;
    private boolean zbg;

    @Override
    public final Object i(int methodId, com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 message) {
        // Requests are numbered from 1, so subtracting 1 picks the case; for example methodId 4
        // reaches case 3 and returns a new empty instance, while 2 and any unlisted id return
        // null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessage(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new TextRecognitionOptions();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Static initialisers run in textual order, so DEFAULT_INSTANCE is already non-null when
        // it is registered here.
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9.d(TextRecognitionOptions.class, DEFAULT_INSTANCE);
    }
}
