/*
 * Declares a message type with four private fields, whose shared default instance is made in the
 * static initializer and passed with the class to the superclass's static d. Its i method answers
 * a request code with a fixed byte, message info, a new instance, a ProtoBuilderB or the default
 * instance.
 */
package welderex.hub;

public final class ProtoMessageA extends com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 {
    private static final ProtoMessageA DEFAULT_INSTANCE;

    static {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9.d(ProtoMessageA.class, DEFAULT_INSTANCE = new ProtoMessageA());
    }

    private int flags;
    private com.google.android.gms.internal.mlkit_vision_text_bundled_common.m4 header;
    private int version;
    private ProtoFieldBlock body;

    @Override
    public final Object i(int methodToInvoke, com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 arg) {
        // Code 1 yields byte 1 unconditionally. Code 3 builds a RawMessageInfo from the default
        // instance and a five-slot array whose third slot is TextProtoDefaults.defaultValue. Code
        // 2 and anything outside 1 to 6 give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", TextProtoDefaults.defaultValue, "", ""};
                ProtoMessageA defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessageA();
            case 4:
                return new ProtoBuilderB(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
