/*
 * Message type with a bit field, a version number and a zzdf payload that starts as zzdf.zzb. The
 * static block creates one shared default instance and hands that same object to the base class's
 * registration call. m answers numbered requests by returning a flag byte, the default instance, a
 * fresh instance, a BarcodeConfigBuilder or a ProtoFactory.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class BarcodeConfigMessage extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.k implements BarcodeCallback {

    private int bitField;

    private int version;

    private zzdf payload;

    private static final BarcodeConfigMessage DEFAULT_INSTANCE;

    static {
        BarcodeConfigMessage defaultInstance = new BarcodeConfigMessage();

        DEFAULT_INSTANCE = defaultInstance;

        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.h(BarcodeConfigMessage.class, defaultInstance);
    }

    public BarcodeConfigMessage() {
        this.payload = zzdf.zzb;
    }

    @Override
    public final Object m(int method, com.google.android.gms.internal.mlkit_vision_barcode_bundled.k data) {
        // The request number is shifted down by one. m(1, ...) reaches case 0 and returns the byte
        // 1, m(6, ...) returns the shared default instance, and numbers outside 1 to 6 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 1:
                return null;

            case 2:
                Object[] objects = {
                        "",
                        "",
                        ""
                };

                // Builds the factory from the shared default instance and the three-entry object
                // array above.
                return new ProtoFactory(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new BarcodeConfigMessage();

            case 4:
                return new BarcodeConfigBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
