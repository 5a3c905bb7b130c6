/*
 * An unchecked exception that carries only a message and no cause.
 */
package welderex.hub

internal class MessageRuntimeException(message: String) : RuntimeException(message)
