package welderex.hub;

/** Where ResponseSource writes to (no member is called). */
public interface SinkTarget {
}
