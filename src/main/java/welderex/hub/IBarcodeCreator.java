/*
 * Binder interface with one call that builds a barcode scanner binder from a remote service
 * interface and an options object.
 */
package welderex.hub;

import android.os.IInterface;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzba;

public interface IBarcodeCreator extends IInterface {
    BarcodeScannerBinder newBarcodeScanner(RemoteServiceInterface remoteServiceInterface, zzba options);
}
