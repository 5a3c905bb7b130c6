package welderex.hub;

/** The barcode scanner IBarcodeCreator hands out (no member is called). */
public interface BarcodeScannerBinder {
}
