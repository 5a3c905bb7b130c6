package welderex.hub;

/** The context mu0 carries (no member is called). */
public interface yu0 {
}
