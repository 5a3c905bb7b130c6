package welderex.hub;

/** The body ResponseSource opens (missing from the tree; no member is called). */
public interface BodySource {
}
