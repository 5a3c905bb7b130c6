/*
 * Defines a message with a count, a scale and a nested options message, and registers a default
 * instance when the class loads. dispatch maps numbered requests to the initialization byte,
 * message info listing three entries, a new instance, a builder or the default instance.
 */
package welderex.hub;

public final class SettingsMessage3 extends ProtoBase implements Supplier2 {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int count_;
    /**
     * Holds 2 until a dispatch call outside codes 1, 3, 4, 5 and 6 sets it to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private OptionsMessage options_;
    private float scale_;

    static {
        SettingsMessage3 settingsMessage = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoBase.registerDefaultInstance(SettingsMessage3.class, settingsMessage);
    }

    @Override
    public final Object dispatch(int i, ProtoBase obj) {
        // Example: code 2 gives i2 == 1, which matches no branch, so it records 0 or 1 depending
        // on obj and returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new SettingsMessage3();
        }
        if (i2 != 4) {
            if (i2 != 5) {
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new SettingsMessage3Builder(DEFAULT_INSTANCE);
    }
}
