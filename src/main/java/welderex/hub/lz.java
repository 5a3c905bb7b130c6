package welderex.hub;

/** A renderer of entries of type T, the base of ChartEntryRenderer (no member is called). */
public class lz<T> {
}
