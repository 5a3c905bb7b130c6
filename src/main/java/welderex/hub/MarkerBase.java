package welderex.hub;

/** The base of ViewMarker (no member is called). */
public interface MarkerBase {
}
