/*
 * Declares an empty interface with no methods.
 */
package welderex.hub;

public interface EmptyMarker {}
