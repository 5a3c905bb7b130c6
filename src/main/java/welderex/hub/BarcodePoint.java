package welderex.hub;

/** A point of a decoded barcode, as BarcodeResult keeps them (no member is called). */
public class BarcodePoint {
}
