package welderex.hub;

/** The image BarcodeDecoder decodes (no member is called). */
public interface zq2 {
}
