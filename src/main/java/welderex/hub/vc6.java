package welderex.hub;

/** The message uc6 wraps (no member is called). */
public interface vc6 {
}
