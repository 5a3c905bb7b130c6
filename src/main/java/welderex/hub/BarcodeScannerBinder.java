package welderex.hub;

/** The barcode scanner IBarcodeCreator hands out (missing from the tree; no member is called). */
public interface BarcodeScannerBinder {
}
