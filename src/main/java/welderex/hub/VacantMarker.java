/*
 * Declares an empty final class that has no members or behavior.
 */
package welderex.hub;

public final class VacantMarker {}
