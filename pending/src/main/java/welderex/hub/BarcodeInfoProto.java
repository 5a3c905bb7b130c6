/*
 * Message-style holder for a barcode's value and label strings, both starting empty. One shared
 * default instance is built at class load and handed to k.h. The method m answers an operation
 * code with that instance, a fresh instance, a builder, a factory or the initialized flag.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k;

public final class BarcodeInfoProto extends k implements BarcodeCallback {
    private static final BarcodeInfoProto DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Starts at 2 and is returned for code 1. Any code that m does not match overwrites it with 0
     * or 1.
     */
    private byte initializedState = 2;
    private String value_ = "";
    private String label_ = "";

    static {
        BarcodeInfoProto barcodeInfoProto = new BarcodeInfoProto();
        DEFAULT_INSTANCE = barcodeInfoProto;
        k.h(BarcodeInfoProto.class, barcodeInfoProto);
    }

    public static BarcodeInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.k
    public final Object m(int i, k message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return this.initializedState;
        }
        if (i2 == 2) {
            return new ProtoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new BarcodeInfoProto();
        }
        if (i2 == 4) {
            return new BarcodeInfoProtoBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        this.initializedState = message == null ? (byte) 0 : (byte) 1;
        return null;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final String getValue() {
        return this.value_;
    }
}
