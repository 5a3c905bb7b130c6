/*
 * Declares a message type with four fields and a cached one-byte flag, whose shared default
 * instance is created in the static initializer and registered through the superclass's static d.
 * Its i method answers by request code: it reads or sets the flag, or returns a RawMessageInfo, a
 * new instance, a ProtoBuilderA or the default instance.
 */
package welderex.hub;

public final class ProtoMessageB extends com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 {
    private static final ProtoMessageB DEFAULT_INSTANCE;

    static {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9.d(ProtoMessageB.class, DEFAULT_INSTANCE = new ProtoMessageB());
    }

    private com.google.android.gms.internal.mlkit_vision_text_bundled_common.w3 config;
    private com.google.android.gms.internal.mlkit_vision_text_bundled_common.i6 extra;
    private com.google.android.gms.internal.mlkit_vision_text_bundled_common.i6 key;
    private com.google.android.gms.internal.mlkit_vision_text_bundled_common.e1 value;
    /**
     * Starts at 2, a value that neither write in i produces; code 1 in i returns the flag as it
     * stands.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0;

    @Override
    public final Object i(int methodToInvoke, com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
            default:
                // Because default shares this branch, code 2 and any code outside 1 to 6 both
                // overwrite the flag. A null arg stores 0, any other arg stores 1, and null is
                // returned.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : 1;
                return null;
            case 2:
                Object[] params = {"", "", "", "", ""};
                ProtoMessageB defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", params);
            case 3:
                return new ProtoMessageB();
            case 4:
                return new ProtoBuilderA(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
