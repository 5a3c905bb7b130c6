// The collection home's first category state: the state before any categories are loaded.
package welderex.hub

object CategoryInitialState
