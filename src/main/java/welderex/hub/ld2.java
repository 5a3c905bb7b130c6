package welderex.hub;

/** The entry type ChartEntryRenderer renders (no member is called). */
public interface ld2 {
}
