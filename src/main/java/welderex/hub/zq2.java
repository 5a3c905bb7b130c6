package welderex.hub;

/** The image BarcodeDecoder decodes (missing from the tree; no member is called). */
public interface zq2 {
}
