// The floating search view's collapsed-click listener type: the gesture listener invokes it with no arguments on a tap.
package welderex.hub

typealias CollapsedViewClickListener = () -> Unit
