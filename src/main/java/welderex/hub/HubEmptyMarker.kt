/*
 * Declares an empty class with no members or state.
 */
package welderex.hub

class HubEmptyMarker
