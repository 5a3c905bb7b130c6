/*
 * An empty class with no members, state or behaviour.
 */
package welderex.hub

internal class PlaceholderHolder2
