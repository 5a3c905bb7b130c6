package welderex.hub;

/** A marker BaseEntity carries (no member is called). */
public interface MessageMarker {
}
