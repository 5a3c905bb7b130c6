/*
 * Immutable holder pairing a string value with an IntRange2 range.
 */
package welderex.hub

data class MatchGroup(val value: String, val range: IntRange2)
