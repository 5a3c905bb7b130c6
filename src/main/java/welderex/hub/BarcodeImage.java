package welderex.hub;

/** The image BarcodeDetector reads (missing from the tree; no member is called). */
public interface BarcodeImage {
}
