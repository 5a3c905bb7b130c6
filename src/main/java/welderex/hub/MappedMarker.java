package welderex.hub;

/** A marker SizedCollection carries (missing from the tree; no member is called). */
public interface MappedMarker {
}
