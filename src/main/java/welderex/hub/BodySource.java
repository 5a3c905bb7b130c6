package welderex.hub;

/** The body ResponseSource opens (no member is called). */
public interface BodySource {
}
