/*
 * Adds the BarcodeCallback interface to BarcodeBase and passes its constructor argument straight
 * to BarcodeBase.
 */
package welderex.hub;

public final class BarcodeCallbackImpl extends BarcodeBase implements BarcodeCallback {

    public BarcodeCallbackImpl(com.google.android.gms.internal.mlkit_vision_barcode_bundled.k instance) {
        super(instance);
    }
}
