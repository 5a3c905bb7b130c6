package welderex.hub;

/** A marker ExtendedMap carries (no member is called). */
public interface KMarkers {
}
