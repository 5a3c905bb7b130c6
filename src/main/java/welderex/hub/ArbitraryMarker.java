/*
 * Declares an empty marker interface with no members to implement.
 */
package welderex.hub;

public interface ArbitraryMarker {}
