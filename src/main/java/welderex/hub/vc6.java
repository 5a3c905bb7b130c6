package welderex.hub;

/** The message uc6 wraps (missing from the tree; no member is called). */
public interface vc6 {
}
