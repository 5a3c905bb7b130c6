// The floating search view's collapsed-click listener type (missing): the view is handed an ActionDispatcher, so the type is that class.
package welderex.hub

typealias CollapsedViewClickListener = ActionDispatcher
