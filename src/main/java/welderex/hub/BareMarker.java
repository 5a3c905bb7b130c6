/*
 * Declares a final class that has no members at all.
 */
package welderex.hub;

public final class BareMarker {}
