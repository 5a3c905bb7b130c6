package welderex.hub;

/** The entry type ChartEntryRenderer renders (missing from the tree; no member is called). */
public interface ld2 {
}
