/*
 * Declares an empty final class with no state and no methods.
 */
package welderex.hub;

public final class SilentMarker {}
