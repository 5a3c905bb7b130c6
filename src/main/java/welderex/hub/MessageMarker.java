package welderex.hub;

/** A marker BaseEntity carries (missing from the tree; no member is called). */
public interface MessageMarker {
}
