package welderex.hub;

/** Where ResponseSource writes to (missing from the tree; no member is called). */
public interface SinkTarget {
}
