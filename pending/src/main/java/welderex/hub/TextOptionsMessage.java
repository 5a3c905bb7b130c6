/*
 * Holds one shared default instance, which is created and registered with the base class when the
 * class loads, and answers the base class's numbered requests through i. The two int fields are
 * not read or written anywhere in this class.
 */
package welderex.hub;

public final class TextOptionsMessage extends com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 {

    private static final TextOptionsMessage DEFAULT_INSTANCE;
    private int detectorMode;
    private int languageHint;

    static {
        TextOptionsMessage textOptionsMessage = new TextOptionsMessage();
        DEFAULT_INSTANCE = textOptionsMessage;
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9.d(welderex.hub.TextOptionsMessage.class, textOptionsMessage);
    }

    @Override
    public final Object i(int i, com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 other) {
        // The request number is shifted down by one before dispatch. So 1 returns the byte 1, 3
        // returns a FieldLayoutInfo over the default instance, and 4 returns a new empty message.
        // 5 returns a ProtoWrapper around the default instance, 6 returns the default instance
        // itself, and 2 or any other number returns null.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoWrapper(DEFAULT_INSTANCE);
                }
                return new TextOptionsMessage();
            }
            Object[] objects = {"", ""};
            TextOptionsMessage textOptionsMessage = DEFAULT_INSTANCE;
            return new FieldLayoutInfo(textOptionsMessage, "", objects);
        }
        return (byte) 1;
    }
}
