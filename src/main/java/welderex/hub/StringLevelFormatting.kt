// The app's missing top-level functions (formatLevel(level)): Function form of String.formatLevel, for callers that pass the level as an argument.
package welderex.hub

fun formatLevel(level: String): String = level.formatLevel()
