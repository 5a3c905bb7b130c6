package welderex.hub;

/** A marker SizedCollection carries (no member is called). */
public interface MappedMarker {
}
