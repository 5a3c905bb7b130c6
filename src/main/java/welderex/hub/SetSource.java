package welderex.hub;

/** A holder of a set of values, as SetHolder is (missing from the tree; no member is called). */
public interface SetSource {
}
