package welderex.hub;

/** The image BarcodeDetector reads (no member is called). */
public interface BarcodeImage {
}
