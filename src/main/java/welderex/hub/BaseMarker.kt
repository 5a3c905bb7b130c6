// The app's marker interface (missing): extended by ScopedMarker; it declares no members.
package welderex.hub

interface BaseMarker
