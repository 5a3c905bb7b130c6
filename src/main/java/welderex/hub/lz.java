package welderex.hub;

/** A renderer of entries of type T, the base of ChartEntryRenderer (missing from the tree; no member is called). */
public class lz<T> {
}
