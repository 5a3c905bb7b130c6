/*
 * Declares a final class with nothing inside it, no members at all.
 */
package welderex.hub;

public final class StillMarker {}
