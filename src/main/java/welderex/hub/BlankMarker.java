/*
 * Declares an empty final class with no state or methods.
 */
package welderex.hub;

public final class BlankMarker {}
