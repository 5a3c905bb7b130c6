package welderex.hub;

/** What BarcodeDecoder decodes to (missing from the tree; no member is called). */
public interface cw1 {
}
