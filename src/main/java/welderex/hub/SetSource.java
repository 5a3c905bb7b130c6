package welderex.hub;

/** A holder of a set of values, as SetHolder is (no member is called). */
public interface SetSource {
}
