/*
 * Declares a final class with an empty body and no behavior.
 */
package welderex.hub;

public final class HollowMarker {}
