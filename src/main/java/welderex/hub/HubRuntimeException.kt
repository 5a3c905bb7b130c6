/*
 * An unchecked exception that carries only a message.
 */
package welderex.hub

class HubRuntimeException(message: String) : RuntimeException(message) {
}
