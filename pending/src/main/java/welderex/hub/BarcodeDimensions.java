/*
 * Holds a width and a height, each with a presence bit, and is built through BarcodeWrapper
 * starting from a single static default instance. The static initializer creates that default
 * instance before it is passed to k.h.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k;

public final class BarcodeDimensions extends k implements BarcodeCallback {
    private static final BarcodeDimensions DEFAULT_INSTANCE;
    /**
     * setWidth sets bit 1 and setHeight sets bit 2, so a field set to zero can still be told apart
     * from one never set.
     */
    private int bitField0;
    private int width;
    private int height;
    /**
     * Starts at 2; the default branch of m overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public static BarcodeWrapper newBuilder() {
        return (BarcodeWrapper) DEFAULT_INSTANCE.d();
    }

    @Override
    public final Object m(int methodToInvoke, k arg) {
        BarcodeDimensions instance;
        // methodToInvoke 1 returns the stored flag, 3 returns a ProtoFactory over the default
        // instance, 4 returns a new empty object, 5 returns a BarcodeWrapper over the default
        // instance, and 6 returns the default instance. Every other value, 2 included, records
        // whether arg is non-null and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                instance = DEFAULT_INSTANCE;
                return new ProtoFactory(instance, "", objArr);
            case 3:
                return new BarcodeDimensions();
            case 4:
                return new BarcodeWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static void setWidth(BarcodeDimensions instance, int value) {
        instance.bitField0 |= 1;
        instance.width = value;
    }

    public static void setHeight(BarcodeDimensions instance, int value) {
        instance.bitField0 |= 2;
        instance.height = value;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    static {
        DEFAULT_INSTANCE = new BarcodeDimensions();
        k.h(BarcodeDimensions.class, DEFAULT_INSTANCE);
    }
}
