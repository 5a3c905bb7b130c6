package welderex.hub;

/** The base of ViewMarker (missing from the tree; no member is called). */
public interface MarkerBase {
}
