/*
 * Unchecked exception that carries only a message.
 */
package welderex.hub

class AppRuntimeException(message: String): RuntimeException(message) {
}
