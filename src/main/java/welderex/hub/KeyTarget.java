package welderex.hub;

/** The object IdentityKey keys by identity (missing from the tree; no member is called). */
public interface KeyTarget {
}
