/*
 * Declares a final lz subclass typed to ld2, adding no members.
 */
package welderex.hub;

public final class ChartEntryRenderer extends lz<ld2> {}
