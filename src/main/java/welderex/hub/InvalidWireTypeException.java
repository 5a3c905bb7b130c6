/*
 * Parse error raised with a fixed message when a tag's wire type is invalid.
 */
package welderex.hub;

public final class InvalidWireTypeException extends InvalidProtocolDataException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
