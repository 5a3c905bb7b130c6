/*
 * Marker interface extending BaseMarker, with a nested marker that extends it too.
 */
package welderex.hub

interface ScopedMarker : BaseMarker {

    interface Nested : BaseMarker
}
