package welderex.hub;

/** The value ValueHolder3 keeps (missing from the tree; no member is called). */
public interface ValueSource {
}
