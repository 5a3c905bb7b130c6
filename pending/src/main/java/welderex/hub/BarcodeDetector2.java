/*
 * Passes barcode scanner options up to BarcodeBase and implements BarcodeCallback without adding
 * any members.
 */
package welderex.hub;

public final class BarcodeDetector2 extends BarcodeBase
    implements BarcodeCallback {
    public BarcodeDetector2(com.google.android.gms.internal.mlkit_vision_barcode_bundled.k barcodeScannerOptions) {
        super(barcodeScannerOptions);
    }
}
