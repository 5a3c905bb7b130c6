package welderex.hub;

/** The value ValueHolder3 keeps (no member is called). */
public interface ValueSource {
}
