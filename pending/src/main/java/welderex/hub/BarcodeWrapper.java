/*
 * Passes its constructor argument straight to BarcodeBase and adds no members of its own.
 */
package welderex.hub;

public final class BarcodeWrapper extends BarcodeBase implements BarcodeCallback {

  public BarcodeWrapper(com.google.android.gms.internal.mlkit_vision_barcode_bundled.k message) {
    super(message);
  }
}
