package welderex.hub;

/** A point of a decoded barcode, as BarcodeResult keeps them (missing from the tree; no member is called). */
public class BarcodePoint {
}
