/*
 * Declares a message type whose single default instance is built in the static initializer and
 * passed with the class to the superclass's static h; m hands out that instance, new instances and
 * helper objects by request code.
 */
package welderex.hub;

public final class GeneratedDefaultMessage
        extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.k
        implements BarcodeCallback {
    private static final GeneratedDefaultMessage DEFAULT_INSTANCE;

    static {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.h(GeneratedDefaultMessage.class, DEFAULT_INSTANCE = new GeneratedDefaultMessage());
    }

    @Override
    public final Object m(int methodToInvoke, com.google.android.gms.internal.mlkit_vision_barcode_bundled.k arg) {
        // Codes start at 1: 1 gives byte 1, 3 a ProtoFactory over the default instance, 4 a new
        // instance, 5 a ProtoReflectHelper, and 6 breaks out to return the default instance; 2 and
        // any other code give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoFactory(DEFAULT_INSTANCE, "", null);
            case 3:
                return new GeneratedDefaultMessage();
            case 4:
                return new ProtoReflectHelper(DEFAULT_INSTANCE);
            case 5:
                break;
            default:
                return null;
        }
        return DEFAULT_INSTANCE;
    }
}
