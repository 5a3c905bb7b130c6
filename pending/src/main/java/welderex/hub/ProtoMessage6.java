/*
 * Lite message with a config submessage, a name, a subtitle, an extra text and four lists, read
 * through getters. dynamicMethod dispatches on i - 1: 0 returns the cached initialized flag, 2 the
 * message info, 3 a new instance, 4 a builder and 5 the shared default instance. Any other value
 * sets the flag from whether an argument was passed. The default instance is registered at class
 * load and exposed by defaultInstance().
 */
package welderex.hub;

public final class ProtoMessage6 extends GeneratedMessageLiteBase implements ProtoOrBuilder {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoConfigMessage config_;
    /**
     * Holds 2 until dynamicMethod records 1 (argument given) or 0 (null argument); the i - 1 == 0
     * branch returns whichever value is stored.
     */
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private String subtitle_ = "";
    private ProtoList listA_ = ProtoListUtils.EMPTY_LIST;
    private ProtoList listB_ = ProtoListUtils.EMPTY_LIST;
    private ProtoList listC_ = ProtoListUtils.EMPTY_LIST;
    private ProtoList listD_ = ProtoListUtils.EMPTY_LIST;
    private String extra_ = "";

    public static ProtoMessage6 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLiteBase generatedMessageLiteBase) {
        int i2 = i - 1;
        if (i2 != 0) {
            int i3 = 1;
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        return new ProtoMessage6Builder(DEFAULT_INSTANCE);
                    }
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (generatedMessageLiteBase == null) {
                        i3 = 0;
                    }
                    this.memoizedIsInitialized = (byte) i3;
                    return null;
                }
                return new ProtoMessage6();
            }
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ProtoItem.class, "", ProtoLabel.class, "", "", ProtoKind.class, ""});
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    /**
     * Never returns null: an unset config falls back to the config type's default instance.
     */
    public final ProtoConfigMessage getConfig() {
        ProtoConfigMessage protoConfig = this.config_;
        return protoConfig == null ? ProtoConfigMessage.getDefaultInstance() : protoConfig;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    /**
     * Each list getter returns the stored list itself, which is the EMPTY_LIST constant until the
     * field is set.
     */
    public final ProtoList getListA() {
        return this.listA_;
    }

    public final ProtoList getListB() {
        return this.listB_;
    }

    public final ProtoList getListC() {
        return this.listC_;
    }

    public final ProtoList getListD() {
        return this.listD_;
    }

    static {
        ProtoMessage6 protoMessage6 = new ProtoMessage6();
        DEFAULT_INSTANCE = protoMessage6;
        GeneratedMessageLiteBase.registerDefaultInstance(ProtoMessage6.class, protoMessage6);
    }
}
