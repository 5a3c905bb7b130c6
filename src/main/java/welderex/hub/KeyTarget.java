package welderex.hub;

/** The object IdentityKey keys by identity (no member is called). */
public interface KeyTarget {
}
