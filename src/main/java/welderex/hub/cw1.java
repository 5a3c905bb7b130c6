package welderex.hub;

/** What BarcodeDecoder decodes to (no member is called). */
public interface cw1 {
}
