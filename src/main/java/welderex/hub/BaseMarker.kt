// The app's marker interface: extended by ScopedMarker; it declares no members.
package welderex.hub

interface BaseMarker
