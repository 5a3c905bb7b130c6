package welderex.hub;

/** A marker ExtendedMap carries (missing from the tree; no member is called). */
public interface KMarkers {
}
