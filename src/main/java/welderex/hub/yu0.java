package welderex.hub;

/** The context mu0 carries (missing from the tree; no member is called). */
public interface yu0 {
}
