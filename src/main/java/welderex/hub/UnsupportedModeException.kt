/*
 * An unchecked exception with no message or cause.
 */
package welderex.hub

class UnsupportedModeException : RuntimeException()
